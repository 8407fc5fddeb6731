/*
 * Shows a list of audio tracks fetched for the chosen language key, a horizontal row of language
 * buttons and a mini-player bar. onCreate binds views, restores the key from shared preferences,
 * builds the language list from the Constants arrays and, when a network connection is reported,
 * starts the metadata request, whose callback fills songFiles and refreshes SongAdapter. Tapping a
 * track packs the whole list into extras and opens PlayerActivity; tapping a language saves its
 * key and launches a new instance of this screen to reload. Playback state is shared with other
 * screens through static fields of Constants, which onCreate, onResume, onBackPressed and the exit
 * dialog read or reset.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.CustomProgressDialog;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.Constants;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.IsNetworkConnection;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.LanguageModel;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.MusicService;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.MyService;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.SharedPrefHelper;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.pojo.File;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.pojo.GeetaStatus;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.pojo.Metadata;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.retrofit.ApiUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AudioListScreen extends AppCompatActivity {

    private static final String TAG = "TAG";

    //  for exoplayer
    SimpleExoPlayer player;
    // music service controlling playback
    MusicService musicService;
    //  for load dialog
    CustomProgressDialog loadingDialog;
    // shared preferences
    SharedPrefHelper prefHelper;
    // upper views
    TextView nameText;
    /**
     * Mini-player artwork; a tap on it or on nameText opens PlayerActivity only when
     * Constants.isSelected is true.
     */
    ImageView playImage;
    /**
     * Sent as the "playing" extra in the playWithTitles branch of a row tap.
     */
    boolean playingFlag;
    /**
     * Static, so these hold the buttons of the most recently created instance of this screen;
     * onCreate and onResume choose which one is visible from Constants.isPlaying.
     */
    public static ImageButton btPlay, btPause;
    /**
     * Key appended to "metadata/" to form the request path; read from preferences in onCreate and
     * replaced by a language tap before the screen is relaunched.
     */
    String languageKey;
    SongAdapter songAdapter;
    LangAdapt langAdapter;
    // bookimg
    @BindView(R.id.bookimg)
    ImageView bookimg;
    // txtcreatername
    @BindView(R.id.txt_creatername)
    TextView txtCreatername;
    // txt_createdate
    @BindView(R.id.txt_createdate)
    TextView txtCreatedate;
    // bookname txt_bookname
    @BindView(R.id.txt_bookname)
    TextView txtBookname;
    // snameLayout
    @BindView(R.id.nametxtlabl)
    TextView nametxtlabl;
    // mediacontroller
    @BindView(R.id.mediacontroller)
    PlayerView mediacontroller;
    // imgfav
    @BindView(R.id.imgfav)
    ImageButton imgfav;
    // languagerecycleview
    @BindView(R.id.rec_languages)
    RecyclerView recLanguages;
    // btnchange_lang
    @BindView(R.id.btnchange_lang)
    Button btnchangeLang;
    // desciptionlayout
    @BindView(R.id.desciption_lay)
    LinearLayout desciptionLay;
    // songrecycleview
    @BindView(R.id.rec_audiolist)
    RecyclerView recAudiolist;


    public static int ads = 1;
    @BindView(R.id.search_bar)
    CardView searchBar;
    @BindView(R.id.downlay)
    RelativeLayout downlay;

    // dialog shown while downloading
    ProgressDialog downloadDialog;
    // progress bar type for download task
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;

    /**
     * Rebuilt on every row tap in the same order as the adapter's files, so the tapped position
     * indexes both; passed to PlayerActivity as namearray and titlearray.
     */
    String[] nameArray, titleArray;

    // ArrayList for all files in Archuve
    ArrayList<File> allFiles = new ArrayList<>();
    public static File file1;
    // ArrayList for all songs files
    ArrayList<File> songFiles = new ArrayList<>();
    // ArrayList for metadata
    ArrayList<Metadata> metadataList = new ArrayList<>();

    /**
     * Shared by reference with LangAdapt until replaceLanguages empties this list and gives the
     * adapter a new one.
     */
    ArrayList<LanguageModel> languageList = new ArrayList<>();

    // Shared preference for saving

    SharedPrefHelper sharedPrefs;

    // for selecting song from Recycleview Item for download
    static String selectedSongTitle, selectedSongName, selectedSongLength;

    /**
     * Set by a row's download button to the track URL built from Constants.server,
     * Constants.direct and the file name.
     */
    public static String downpath;
    // Uri for download
    public static Uri downuri;
    /**
     * Metadata of the last successful response; its title fills txtBookname and is persisted under
     * "title".
     */
    public static Metadata metadata;
    public static int pos;
    /**
     * Non-cancelable wait dialog; fetchMetadata shows it and both Retrofit callbacks dismiss it,
     * so it must exist before the first request.
     */
    public static ProgressDialog progressDialog;

    /**
     * Binds views, resolves the language key, wires the mini-player, attaches a fresh ExoPlayer to
     * the PlayerView and fills both lists. The request is started last because its callback uses
     * progressDialog, songAdapter and the bound txtBookname, all set up earlier here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_screen);
        // Must follow setContentView: it looks the @BindView ids up in the inflated layout, and
        // the bound fields are used from here on.
        ButterKnife.bind(this);
        loadingDialog = new CustomProgressDialog();
        if (getIntent().getExtras() != null) {
            // A true "cancel" extra shows the exit dialog straight away; the rest of onCreate
            // still runs behind it.
            if (getIntent().getExtras().getBoolean("cancel", false))
                showExitDialog();
        }

        musicService = new MusicService();

        // lowermedia controller
        mediacontroller.setControllerHideOnTouch(false);
        // up views
        playImage = (ImageView) findViewById(R.id.imgplay);
        btPlay = (ImageButton) findViewById(R.id.icexo_play);
        btPause = (ImageButton) findViewById(R.id.icexo_pause);
        nameText = (TextView) findViewById(R.id.txt_namesong);
         progressDialog = new ProgressDialog(AudioListScreen.this);
        progressDialog.setMessage("please Wait.....");
        progressDialog.setCancelable(false);
        // initialize RecycleView for Songs
        LinearLayoutManager layoutManagersongs = new LinearLayoutManager(this);
        layoutManagersongs.setOrientation(LinearLayoutManager.VERTICAL);
        recAudiolist.setLayoutManager(layoutManagersongs);
        recAudiolist.setHasFixedSize(true);
        Log.d(TAG, "Songs list size" + songFiles.size());
        // The adapter keeps a reference to songFiles, which is still empty here; fetchMetadata
        // fills that same list and notifies the adapter, so no new adapter is needed.
        songAdapter = new SongAdapter(this, songFiles);
        recAudiolist.setAdapter(songAdapter);
        // data refresh is inside checkNetworkAndLoad

        //initialize Shared preference and save key to it

        SharedPreferences sharedpreferences = getSharedPreferences("audiobook_prefs",
                MODE_PRIVATE);
        sharedPrefs = new SharedPrefHelper(this);
        // Assigned before the metadata request at the end of onCreate.
        Constants.BASE_URL = "https://archive.org/";

        // The default key is written only when the audiobook_prefs file has no "name" entry;
        // otherwise the saved key, set by a language tap, is kept.
        if (!sharedpreferences.contains("name")) {
            sharedPrefs.setString("name", "BTSARMY");
        }
        // Constants.name and languageKey start as the same saved key; Constants.name decides which
        // language button is highlighted and languageKey forms the request path.
        Constants.name = sharedPrefs.getString("name");
        languageKey =  sharedPrefs.getString("name");
        Log.e(TAG, "name in shared preference" + sharedPrefs.getString("name"));
        Log.e(TAG, "Data in shared" + sharedPrefs.getString("server") + " name " + languageKey);
        Log.e(TAG, "Constants is playing " + Constants.isPlaying);

        // Indexing titlearray needs Constants.positions to be a valid index whenever isSelected or
        // isPlaying is true; the reset paths below set positions to -1 together with both flags
        // false.
        if (Constants.isSelected)
            nameText.setText(Constants.titlearray[Constants.positions]);

        // Pause is shown while playing and play otherwise; together with the next check this
        // leaves exactly one of the two buttons visible.
        if (Constants.isPlaying) {
            Log.e(TAG, "Constants is playing " + Constants.titlearray[Constants.positions]);
            nameText.setText(Constants.titlearray[Constants.positions]);
            btPlay.setVisibility(View.GONE);
            btPause.setVisibility(View.VISIBLE);
        }

        if (!Constants.isPlaying) {
            btPlay.setVisibility(View.VISIBLE);
            btPause.setVisibility(View.GONE);
        }

        btPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback goes through MusicService, not the ExoPlayer built below; with no
                // selected song there is nothing to start, so only a toast appears.
                if (Constants.isSelected) {
                    musicService.startPlayer();
                    btPlay.setVisibility(View.GONE);
                    btPause.setVisibility(View.VISIBLE);
                } else
                    Toast.makeText(AudioListScreen.this, "Select A Song ", Toast.LENGTH_SHORT).show();

            }
        });

        btPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause has no selection check and always swaps the buttons back.
                musicService.pausePlayer();
                btPlay.setVisibility(View.VISIBLE);
                btPause.setVisibility(View.GONE);
            }
        });

        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label and the artwork both reopen the player with the playlist stored in
                // Constants, via loadedSongIntent.
                if (Constants.isSelected)
                    startActivity(loadedSongIntent(AudioListScreen.this));
                else
                    Toast.makeText(AudioListScreen.this, "Select A Song ", Toast.LENGTH_SHORT).show();
            }
        });

        playImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.isSelected)
                    startActivity(loadedSongIntent(AudioListScreen.this));
                else
                    Toast.makeText(AudioListScreen.this, "Select A Song ", Toast.LENGTH_SHORT).show();
            }
        });


        // This ExoPlayer only backs the PlayerView at the bottom of the screen; it is separate
        // from MusicService and is released in onDestroy.
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        DefaultLoadControl loadControl = new DefaultLoadControl();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        player = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        mediacontroller.setPlayer(player);
        mediacontroller.setVisibility(View.VISIBLE);


        prefHelper  = new SharedPrefHelper(this);
        musicService = new MusicService();
        SharedPreferences pref = getSharedPreferences("audiobook_prefs",
                MODE_PRIVATE);
        // The boolean result is ignored here; the call only raises a request for the first missing
        // permission at launch.
        checkPermissions();


        // Constants.names and Constants.link are read by the same index, so link needs at least as
        // many entries as names. A language is marked selected when its link contains the saved
        // key: with key "abc", a link ending in "/abc" gets 1 and its button is drawn with the
        // accent background.
        for (int i = 0; i < Constants.names.length; i++) {
            LanguageModel language = new LanguageModel();
            language.setId(i);
            if (Constants.link[i].contains(Constants.name)) {
                language.setSelected(1);
            } else language.setSelected(0);
            language.setName(Constants.names[i]);
            language.setLink(Constants.link[i]);
            languageList.add(language);

        }
        Log.d(TAG, "LAnguages size" + languageList.size());
        LinearLayoutManager layoutMangerlangs = new LinearLayoutManager(AudioListScreen.this);
        layoutMangerlangs.setOrientation(LinearLayoutManager.HORIZONTAL);
        recLanguages.setLayoutManager(layoutMangerlangs);
        recLanguages.setHasFixedSize(true);
        // LangAdapt receives languageList itself, not a copy.
        langAdapter = new LangAdapt(AudioListScreen.this, languageList);
        recLanguages.setAdapter(langAdapter);

        // notifyng Adapter after setting up a data...
        if (languageList.size() > 0)
            langAdapter.notifyDataSetChanged();
        // Runs last, since the response callback writes into songFiles and notifies the
        // songAdapter created above.
        checkNetworkAndLoad();

    }

    /**
     * Opens the player on the loaded song, with the playlist extras PlayerActivity reads (the
     * mini-player here and the media notification's tap).
     */
    public static Intent loadedSongIntent(Context context) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("imagename", Constants.name);
        intent.putExtra("server", Constants.server);
        intent.putExtra("direct", Constants.direct);
        intent.putExtra("namearray", Constants.array);
        intent.putExtra("titlearray", Constants.titlearray);
        intent.putExtra("position", Constants.positions);
        return intent;
    }

    /// SONGADAPTER

    // adapter for displaying songs with name, duration, delete and download buttons


    class SongAdapter extends RecyclerView.Adapter {

        Context context;
        ArrayList<File> files;
        /**
         * Reset to false at the start of every bind; a row tap reads it at click time to choose
         * between the two intents.
         */
        boolean playWithTitles = false;

        public SongAdapter(Context context, ArrayList<File> files) {
            this.context = context;
            this.files = files;
        }

        @NonNull
        @Override
        public SongView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(context).inflate(R.layout.songs_list, parent, false);

            return new SongView(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SongView songView = (SongView) holder;

            // The click listeners below capture this file and the bind-time position.
            final File file = files.get(position);

            playWithTitles = false;
            // splitting name of file by .mp3, result is not used
            String titlename1[] = file.getName().split(".mp3");

            // we are evaluating length of song read from server
            String length = file.getLength();
            // length must be non-null. Without a colon it is parsed as seconds: "3725.5" gives
            // hours 1, remainder 125 (minutes 2) and seconds 5, shown as "01:02:05"; a value that
            // is neither colon-formatted nor numeric makes Double.valueOf throw
            // NumberFormatException.
            if (length.contains(":")) { // with a colon we already get hr:mm:ss format, otherwise we calculate it

                songView.txtDur.setText(file.getLength());
            } else {
                double v = Double.valueOf(file.getLength());

                int hours = (int) (Double.valueOf(file.getLength()) / 3600);
                // remainder is the whole seconds left after whole hours, and dividing it by 60 in
                // the format gives minutes; the casts truncate, so fractions of a second are
                // dropped.
                long remainder = (long) (Double.valueOf(file.getLength()) % 3600);
                int seconds = (int) (Double.valueOf(file.getLength()) % 60);
                //the format String
                String duration = String.format("%02d:%02d:%02d", hours, remainder/60, seconds);
                songView.txtDur.setText(duration);

            }

            // Label priority is the title if present, else the name with every ".mp3" removed
            // ("song.mp3" shows "song"), else the raw name.
            if (file.getTitle() != null) {
                songView.txtSongName.setText(file.getTitle());

            } else if (file.getName().contains(".mp3")) {
                String name = file.getName();

                String title = name.replace(".mp3", "");

                songView.txtSongName.setText(title);
            } else {
                songView.txtSongName.setText(file.getName());

            }


            songView.txtLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the player as opened from the song list.
                    Constants.from="SONGS";
                    // positions is -1 when nothing is loaded, so the comparison with
                    // Constants.array only runs for a loaded track. sameplaying becomes true when
                    // the tapped file's name equals the loaded one ignoring case, false otherwise,
                    // and is left unchanged when nothing is loaded.
                    if (Constants.positions>=0) {
                        Log.e(TAG, "Same playing check. " + Constants.array[Constants.positions].equalsIgnoreCase(files.get(position).getName()));
                        Log.e(TAG, "Same playing check playing value..   " + Constants.array[Constants.positions]);
                        Log.e(TAG, "Same playing check clicked value..   " + files.get(position).getName());
                        if (Constants.array[Constants.positions].equalsIgnoreCase(files.get(position).getName())) {
                            Constants.sameplaying = true;
                        }
                        if (!Constants.array[Constants.positions].equalsIgnoreCase(files.get(position).getName())) {
                            Constants.sameplaying = false;
                        }
                    }
                    nameArray = new String[files.size()];
                    titleArray = new String[files.size()];

                    // A file named "It's.mp3" with no title puts "Its.mp3" in both arrays; a file
                    // with a title keeps that title unchanged in titleArray.
                    for (int j = 0; j < files.size(); j++) {

                        // list in array with name of song without apostrophes
                        nameArray[j] = files.get(j).getName().replace("'", "");


                        // if title is given in Description Title field of song we use it many songs dont
                        //  contain titles and are null

                        if (files.get(j).getTitle() == null)
                            titleArray[j] = files.get(j).getName().replace("'", "");
                        else
                            titleArray[j] = files.get(j).getTitle();


                    }

                    // Passed as extras only: the statics still name the playing song, which
                    // PlayerActivity compares with the tapped one before it copies these in.

                    if (playWithTitles) {
                        // This branch sends the title as downname and the playing flag instead of
                        // a full path.
                        Intent intent = new Intent(getApplicationContext(), PlayerActivity.class);
                        intent.putExtra("imagename", Constants.name);
                        intent.putExtra("downname", file.getTitle());
                        intent.putExtra("position", position);
                        intent.putExtra("server", Constants.server);
                        intent.putExtra("direct", Constants.direct);
                        intent.putExtra("namearray", nameArray);
                        intent.putExtra("playing", playingFlag);
                        intent.putExtra("titlearray", titleArray);
                        intent.putExtra("fromnoti",false);

                        Log.e(TAG, "Passign down data.... " + Constants.name + " ......... " + Constants.server + " ......... " + Constants.direct + " ......... " + nameArray.length + " ......... " + titleArray.length + " ......... " + position);
                        Log.e(TAG, "Same playing passing check. " + Constants.sameplaying);
                        context.startActivity(intent);

                    } else {
                        Intent intent = new Intent(getApplicationContext(), PlayerActivity.class);
                        intent.putExtra("imagename", Constants.name);
                        intent.putExtra("path","https://" + Constants.server + Constants.direct + "/" + file.getName());
                        intent.putExtra("server", Constants.server);
                        intent.putExtra("direct", Constants.direct);
                        intent.putExtra("namearray", nameArray);
                        intent.putExtra("titlearray", titleArray);
                        intent.putExtra("position", position);
                        intent.putExtra("fromnoti",false);

                        Log.e(TAG, "Same playing passing check. " + Constants.sameplaying);
                        Log.e(TAG, "Passign data.... " + Constants.name + " ......... " + Constants.server + " ......... " + Constants.direct + " ......... " + nameArray.length + " ......... " + titleArray.length + " ......... " + position);
                        context.startActivity(intent);
                    }
                }


            });


            songView.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Records the row's length, name and title in the static selection fields with
                    // apostrophes stripped, the title falling back to the name when null;
                    // notifyDataSetChanged then rebinds every row.
                    selectedSongLength=file.getLength();

                    if (file.getName().contains("'"))
                        selectedSongName = file.getName().replace("'", "");
                    else
                        selectedSongName = file.getName();

                    if (file.getTitle() != null) {
                        if (file.getTitle().contains("'")) {
                            selectedSongTitle = file.getTitle().replace("'", "");
                        } else {
                            selectedSongTitle = file.getTitle();
                        }
                    } else {
                        if (file.getName().contains("'"))
                            selectedSongTitle = file.getName().replace("'", "");
                        else
                            selectedSongTitle = file.getName();
                    }
                    notifyDataSetChanged();
                }
            });


            songView.btnDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The selection fields and downpath are filled only when checkPermissions
                    // reports all checked permissions granted.
                    if (checkPermissions()) {


                        if (file.getTitle() != null) {
                            if (file.getTitle().contains("'")) {
                                selectedSongTitle = file.getTitle().replace("'", "");
                            } else {
                                selectedSongTitle = file.getTitle();
                            }
                        } else {
                            if (file.getName().contains("'"))
                                selectedSongTitle = file.getName().replace("'", "");
                            else
                                selectedSongTitle = file.getName();
                        }

                        selectedSongLength = file.getLength();
                        if (file.getName().contains("'"))
                            selectedSongName = file.getName().replace("'", "");
                        else
                            selectedSongName = file.getName();

                        downpath = "https://" + Constants.server + "/" + Constants.direct + "/" + file.getName();
                        Log.e(TAG, "path download "+downpath+ " length"+file.getLength()+" name "+selectedSongName);


                    }
                    else {
                        checkPermissions();
                    }


                }
            });
        }


        @Override
        public int getItemCount() {
            return files.size();
        }

        /**
         * Row holder; ButterKnife.bind fills these fields through SongView_ViewBinding, which
         * throws if the row layout lacks any of the ids.
         */
        class SongView extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_songName)
            TextView txtSongName;
            @BindView(R.id.btn_delete)
            ImageView btnDelete;
            @BindView(R.id.btn_download)
            ImageView btnDownload;

            @BindView(R.id.name_lay)
            LinearLayout nameLay;
            @BindView(R.id.txt_lay)
            LinearLayout txtLay;
            @BindView(R.id.txt_dur)
            TextView txtDur;

            public SongView(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

/// for Language Componenet
    class LangAdapt extends RecyclerView.Adapter {

        Context context;
        /**
         * Starts as the activity's languageList; replaceLanguages swaps in a new list.
         */
        ArrayList<LanguageModel> languages;


        public LangAdapt(Context context, ArrayList<LanguageModel> languages) {
            this.context = context;
            this.languages = languages;

        }

        @NonNull
        @Override
        public LangView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(context).inflate(R.layout.language_item, parent, false);

            return new LangView(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LangView langView = (LangView) holder;

            final LanguageModel language = languages.get(position);
            Log.d(TAG, "name" + language.getName());
            langView.btnLang.setText(language.getName());
            // getSelected() equal to 1 marks the saved language; any other value draws the outline
            // style.
            if (language.getSelected() == 1) {
                langView.btnLang.setBackgroundResource(R.drawable.btn_rounded_accent);
            } else langView.btnLang.setBackgroundResource(R.drawable.btn_rounded_indigo_outline);


            /// when clicked the selected language is changed
            /// and the activity is started again

            langView.btnLang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The key is the text after the last "/", so a link ending ".../abc" yields "abc".
                    String link = language.getLink();
                    int lastIndex = link.lastIndexOf("/");
                    // selecting last string from "/" of link of URL
                    languageKey = link.substring(lastIndex + 1);
                    // An empty key, from a link ending in "/", leaves the saved key and
                    // Constants.name unchanged, so the rebuilt list keeps the previous highlight,
                    // although languageKey itself is now empty.
                    if (languageKey.length() > 0) {
                        sharedPrefs = new SharedPrefHelper(AudioListScreen.this);
                        sharedPrefs.setString("name", languageKey);
                        // saving language name to name and later retrieving to build Url
                        Constants.name = languageKey;
                    }

                    ArrayList<LanguageModel> lang = new ArrayList<>();

                    // Models are rebuilt rather than edited, and no id is set on them; selection
                    // again uses substring matching against Constants.name, so more than one link
                    // can match when one key occurs inside another link.
                    for (int j = 0; j < languages.size(); j++) {

                        // copying all languages while marking the
                        // selected one and unselecting the others

                        LanguageModel model = new LanguageModel();
                        if (languages.get(j).getLink().contains(Constants.name)) {
                            model.setName(languages.get(j).getName());
                            model.setLink(languages.get(j).getLink());
                            model.setSelected(1);
                        } else {
                            model.setName(languages.get(j).getName());
                            model.setLink(languages.get(j).getLink());
                            model.setSelected(0);
                        }
                        lang.add(model);
                    }
                    Log.d(TAG, "Last string of url..." + languageKey);


                    Toast.makeText(context, language.getName() + "clicked", Toast.LENGTH_SHORT).show();
                    // replaceLanguages empties the list it held, which on the first tap is the
                    // activity's languageList, then adopts lang.
                    replaceLanguages(lang);

                    // A new instance of this screen is launched on top; its onCreate reads the new
                    // key back from preferences and fetches that language's tracks. This instance
                    // is not finished here.
                    startActivity(new Intent(AudioListScreen.this, AudioListScreen.class));
                }
            });

        }

        public void replaceLanguages(ArrayList<LanguageModel> languages) {
            this.languages.clear();
            this.languages = languages;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return languages.size();
        }

        /**
         * Row holder whose btnLang is filled by LangView_ViewBinding.
         */
        public class LangView extends RecyclerView.ViewHolder {
            @BindView(R.id.btn_lang)
            Button btnLang;

            public LangView(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Cancels notification id 0, starts MyService and releases this screen's player whenever this
     * screen is destroyed, including when it is recreated for a configuration change.
     */
    @Override
    public void onDestroy() {
        Log.e(TAG, "On Destroy is called MainActivity");
        Log.e(TAG, "On Destroy is called position value " + Constants.positions);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(0);

        Intent i = new Intent(this, MyService.class);
        this.startService(i);
        Log.e(TAG, "On Destroy is called music condition false ");
        player.release();
        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onPause() {

        // Repeats onDestroy's notification cancel and service start, but only when isDestroyed()
        // already reports true at pause time.
        if (isDestroyed()) {
            Log.e(TAG, "On Destroy is called MainActivity");
            Log.e(TAG, "On Destroy is called position value " + Constants.positions);
            Log.e(TAG, "On Destroy is called music condition true ");
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(0);

            Intent i = new Intent(this, MyService.class);
            startService(i);
            Log.e(TAG, "On Destroy is called music condition false ");
        }

        super.onPause();

    }

    @Override
    public void onDetachedFromWindow() {
        Log.e("ACTIVITY", "On DETACHED is called GeetaAudiolist");
        super.onDetachedFromWindow();

    }

    @Override
    protected void onUserLeaveHint() {
        Log.e("ACTIVITY", "On USER LEAVE is called GeetaAudiolist");
        super.onUserLeaveHint();
    }

    /**
     * Constants is static, so playback state set while this screen was in the background is
     * applied to the label and the play/pause buttons here.
     */
    @Override
    public void onResume() {
        Log.e("ACTIVITY", "On RESUME is called GeetaAudiolist");
        if (Constants.isSelected)
        nameText.setText(Constants.titlearray[Constants.positions]);

        if (Constants.isPlaying) {
            Log.e("STATE", " RESUME Constants is playing " + Constants.titlearray[Constants.positions]);
            nameText.setText(Constants.titlearray[Constants.positions]);
            btPlay.setVisibility(View.GONE);
            btPause.setVisibility(View.VISIBLE);
        } else {

            btPlay.setVisibility(View.VISIBLE);
            btPause.setVisibility(View.GONE);
        }
        super.onResume();

    }


    /**
     * Without a connection only a toast appears and the lists stay as they are.
     */
    private void checkNetworkAndLoad() {
        if (IsNetworkConnection.checkNetworkConnection(AudioListScreen.this)) {
            fetchMetadata();
        } else
            Toast.makeText(AudioListScreen.this, getResources().getString(R.string.no_internet_connect), Toast.LENGTH_LONG).show();

    }

    /**
     * Requests the metadata for languageKey, copies server and directory into Constants and
     * preferences, and keeps only the MP3-format files for the song list.
     */
    private void fetchMetadata() {
        // Both lists are emptied before the request goes out, so a repeated call does not append
        // duplicates.
        if (allFiles.size() > 0)
            allFiles.clear();
        if (songFiles.size() > 0)
            songFiles.clear();
        progressDialog.show();

        Log.d("OkHttp", "Call API Ads DATA........." + languageKey);
        // The request path is "metadata/" + languageKey.
        // Retrofit delivers both callbacks on the main thread, so views and adapters are touched
        // directly.
        ApiUtils.getService().getData("metadata/" + languageKey).enqueue(new Callback<GeetaStatus>() {
            @Override
            public void onResponse(Call<GeetaStatus> call, Response<GeetaStatus> response) {

                progressDialog.dismiss();
                Log.e("OkHttp", "Response.....get created" + response.toString());
                String res;
                res = String.valueOf(response.body());
                // A null body, as Retrofit gives for a non-2xx response, only shows a toast; the
                // emptied lists stay empty.
                if (response.body() != null) {
                    res = String.valueOf(response.body().toString());
                    Gson gson = new GsonBuilder()
                            .excludeFieldsWithoutExposeAnnotation()
                            .create();

                    // server and direct feed every track URL built by the row listeners and the
                    // extras of loadedSongIntent.
                    Constants.server = response.body().getD1();
                    Constants.direct = response.body().getDir();
                    allFiles.addAll(response.body().getFiles());


                    metadata = response.body().getMetadata();


                    sharedPrefs = new SharedPrefHelper(AudioListScreen.this);
                    sharedPrefs.setString("server", Constants.server);
                    sharedPrefs.setString("direct", Constants.direct);
                    sharedPrefs.setString("title", metadata.getTitle());
                    txtBookname.setText(metadata.getTitle());

                    Log.d("OkHttp", "Data successful..." + response.body().getCreated());

                    // filtering by format to separate songs from other files
                    if (allFiles.size() > 0) {
                        Log.d("OkHttp", "format of sound index 0" + allFiles.get(0).getFormat());

                        for (int i = 0; i < allFiles.size(); i++) {
                            // Only files whose format equals "VBR MP3" or "128Kbps MP3", ignoring
                            // case, become songs: formats "VBR MP3", "PNG" and "128kbps mp3" yield
                            // two songs.
                            if (allFiles.get(i).getFormat().equalsIgnoreCase("VBR MP3") || allFiles.get(i).getFormat().equalsIgnoreCase("128Kbps MP3")) {
                                songFiles.add(allFiles.get(i));
                                Log.d("OkHttp", "Data Added" +allFiles.get(i).getName());


                            }
                        }



                        // When no file matches, neither the "songs" preference nor the adapter is
                        // updated.
                        if (songFiles.size() > 0) {

                            sharedPrefs.setArray("songs", songFiles);

                            // for notifying songAdapter here we needed
                            songAdapter.notifyDataSetChanged();
                        }
                    }
                    Toast.makeText(AudioListScreen.this, "Enjoy App", Toast.LENGTH_LONG).show();

                } else
                    Toast.makeText(AudioListScreen.this, "network problem", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<GeetaStatus> call, Throwable t) {
                // The dialog is dismissed on failure too, and the error text is shown to the user
                // in the toast.
                progressDialog.dismiss();
                Log.d("TAG", " SERVER DOWN "+ t.toString());
                Toast.makeText(AudioListScreen.this, " SERVER DOWN "+ t.toString(), Toast.LENGTH_LONG).show();

            }
        });


    }
    // FOR DOWNLOADING SONGS ,PERMISSION ASKING IN CASE NOT GRANTED

    // checking wather permission is granted or not, asking for one missing permission at a time
    private boolean checkPermissions() {

        // Because of the else-if, SET_WALLPAPER is checked only once storage read is granted: with
        // both missing, the first call requests READ_EXTERNAL_STORAGE alone and returns false.
        int readStorageResult = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int wallpaperResult = ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER);
        ArrayList<String> missingPermissions = new ArrayList<>();
        if (readStorageResult != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        } else if (wallpaperResult != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.SET_WALLPAPER);
        }
        if (missingPermissions.isEmpty()) {
            return true;
        } else {
            // requestPermissions returns at once, so false is returned before the user has
            // answered.
            ActivityCompat.requestPermissions(this,
                    missingPermissions.toArray(new String[missingPermissions.size()]), 123 /* arbitrary const 123*/);
            return false;
        }
    }

    // creates the downloading dialog
    @Override
    protected Dialog onCreateDialog(int id) {
        // Only DIALOG_DOWNLOAD_PROGRESS (0) yields a dialog, a non-cancelable horizontal progress
        // dialog kept in downloadDialog; any other id returns null.
        switch (id) {
            case DIALOG_DOWNLOAD_PROGRESS:
                downloadDialog = new ProgressDialog(this);
                downloadDialog.setMessage("Downloading file..");
                downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                downloadDialog.setCancelable(false);
                downloadDialog.show();
                return downloadDialog;
            default:
                return null;
        }
    }


    @Override
    public void onBackPressed() {
        SharedPreferences pref = getSharedPreferences("audiobook_prefs",
                MODE_PRIVATE);
        // accepted is read through sharedPrefs only when audiobook_prefs holds the key, then
        // written back after that file is cleared, so it is the one value this method carries
        // across the clear.
        boolean accepted = false;
        if (pref.contains("accepted")) {
            accepted = sharedPrefs.getCondi("accepted");
        }
        pref.edit().clear().apply();
        // MusicService's player is released only when a track position is recorded.
        if (Constants.positions >= 0)
            musicService.releasePlayer();
        // Resets the shared playback state to the same values the exit dialog uses, but keeps
        // Constants.name and sets islangchange.
        Constants.array = null;
        Constants.direct = null;
        Constants.server = null;
        Constants.positions = -1;
        Constants.titlearray = null;
        Constants.isSelected = false;
        Constants.isPlaying = false;
        Constants.sameplaying = false;
        Constants.islangchange=true;
        sharedPrefs.setCondi("accepted", accepted);
        // super.onBackPressed is not called, so this screen is not finished; StartActivity opens
        // on top of it.
        Intent i = new Intent(AudioListScreen.this, StartActivity.class);
        startActivity(i);
    }

    private void showExitDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Thank you for joining us. We will provide better as much as possible for all users. Please Rate us by click below button.");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Exit",
                new DialogInterface.OnClickListener() {

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        dialog.cancel();
                        // Exit clears the same shared state as onBackPressed plus Constants.name,
                        // then finishAffinity closes this activity and those below it in the task.
                        if (Constants.positions >= 0)
                            musicService.releasePlayer();
                        Constants.array = null;
                        Constants.direct = null;
                        Constants.server = null;
                        Constants.positions = -1;
                        Constants.name = null;
                        Constants.titlearray = null;
                        Constants.isSelected = false;
                        Constants.isPlaying = false;
                        Constants.sameplaying = false;
                        finishAffinity();

                    }
                });

        builder.setNeutralButton("Cancel",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only dismisses the dialog and leaves all state untouched.
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton("Rate Us",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                        // The store page is addressed by this app's package name through an
                        // ACTION_VIEW intent.
                        final String packageName = getPackageName();
                        Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                        rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                        startActivity(rateIntent);
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }


    @Override
    public void onAttachedToWindow() {
        Log.e(TAG, "On attached is called Geetaaudiolist");
        super.onAttachedToWindow();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onStop() {
        // Only logging happens here, and only when isDestroyed() already reports true.
        if (isDestroyed()) {
            Log.e(TAG, "On stop is called Geetaaudiolist");
            Log.e(TAG, "On stop is called position value " + Constants.positions);
            if (Constants.positions >= 0) {
                Log.e(TAG, "On stop is called music condition true ");

            }
            Log.e(TAG, "On stop is called music condition false ");
        }
        super.onStop();
    }
}
