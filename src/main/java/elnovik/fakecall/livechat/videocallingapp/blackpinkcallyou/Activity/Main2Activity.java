/*
 * A screen with a start control and a back button. Start opens MainActivity and finishes this
 * screen, so Back from MainActivity does not return here; the back button runs the default back
 * handling. isOnline reports whether the active network is connected or connecting.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class Main2Activity extends AppCompatActivity {
    TextView startButton;
    Button backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // The start control is a TextView in the layout, not a Button.
        startButton = (TextView) findViewById(R.id.start);
        startButton.setOnClickListener(new StartClickListener());

        backButton = (Button) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new BackClickListener());
    }

    class StartClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Main2Activity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which gives false.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
