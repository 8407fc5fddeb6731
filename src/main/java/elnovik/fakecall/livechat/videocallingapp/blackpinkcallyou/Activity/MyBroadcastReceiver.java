/*
 * Turns a received broadcast into a launch of CallActivity, copying the name, number, image path
 * and position extras into the new intent.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.Constants;

public class MyBroadcastReceiver extends BroadcastReceiver {
    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {
        String name = intent.getStringExtra("name");
        String number = intent.getStringExtra("number");
        String image_path = intent.getStringExtra("imagePath");
        System.out.println("image path==1"+image_path);
        // A missing position extra becomes 0; missing string extras arrive as null and pass
        // through unchanged.
        int position = intent.getIntExtra("position", 0);
        String video_path = Constants.videopath;


        Intent i = new Intent(context, CallActivity.class);
        // NEW_TASK is needed to start an activity from a receiver's context. Together with
        // CLEAR_TASK, it clears the existing task so CallActivity starts as its root.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("name", name);
        i.putExtra("number", number);
        i.putExtra("imagePath", image_path);
        i.putExtra("position", position);
       context.startActivity(i);
    }
}
