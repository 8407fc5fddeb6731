package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper;

public class MusicUtils {
    // 100% constant
    public static final int MAX_PROGRESS = 10000;

    /*  Function to convert milliseconds time to Timer Format
     * Hours:Minutes:Seconds*/
    public String milliSecondsToTimer(long milliseconds){
        String finalTimerString="";
        String secondsString="";

        // Convert total duration into time
        int hours = (int)( milliseconds / (1000*60*60));
        // 3725000 ms gives 1 h, 2 min, 5 s, shown as "1:2:05". Only seconds are padded to two
        // digits.
        int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
        int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
        // Add hours if there
        if(hours > 0){
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if(seconds < 10){
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;}

        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }

    /* Function used to get the percent using Current duration and Total duration Used in Progressbar*/
    public int getProgressSeekBar(long currentDuration, long totalDuration){

        Double percentage = (double) 0;

        // 30000 of 120000 gives 2500. A total of 0 gives NaN or Infinity, and intValue turns these
        // into 0 or Integer.MAX_VALUE.

        // calculating percentage
        percentage =(((double)currentDuration)/totalDuration)*MAX_PROGRESS;

        // return percentage
        return percentage.intValue();

    }

    /* Function to get the progress in Milliseconds*/
    public int progressToTimer(int progress, int totalDuration) {
        int currentDuration;
        // Works in whole seconds. 125500 ms at progress 5000 gives 62 s, returned as 62000.
        totalDuration = totalDuration / 1000;
        currentDuration = (int) ((((double)progress) / MAX_PROGRESS) * totalDuration);

        // return current duration in milliseconds
        return currentDuration * 1000;
    }
}
