/*
 * Asks Glide for Constants.DetailLink as a Bitmap and, when it arrives, stores it in wallpaper and
 * shows it. The Glide callback and the click handler share that field. Until it is set, a click
 * only shows a wait toast. Once it is set, a click sends it to WallpaperManager.setBitmap, and an
 * IOException from that call becomes a failure toast.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.wallpaperhelper.actvities;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.helper.Constants;

import java.io.IOException;

/**
 * Shows the wallpaper at Constants.DetailLink; the button sets it as the device wallpaper once it
 * has loaded.
 */
public class DetailScreen extends AppCompatActivity {
    ImageView imgWallpaper;
    Button btnSetWallpaper;
    /**
     * Stays null until onResourceReady runs. Both that callback and the click run on the main
     * thread, so no locking is needed.
     */
    Bitmap wallpaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_screen);
        imgWallpaper = findViewById(R.id.imgWallpaper);
        btnSetWallpaper = findViewById(R.id.btnSetWallpaper);

        // Glide ties this request to the activity's lifecycle, so the request is cancelled when
        // the activity is destroyed, and onResourceReady then does not run.
        Glide.with(this).asBitmap().load(Constants.DetailLink).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                wallpaper = resource;
                imgWallpaper.setImageBitmap(resource);
            }

            // CustomTarget requires this method; here clearing leaves the field and the view as
            // they are.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });

        btnSetWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Covers a click that comes before onResourceReady has stored the bitmap.
                if (wallpaper == null) {
                    Toast.makeText(DetailScreen.this, "Please wait, loading..", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    WallpaperManager.getInstance(DetailScreen.this).setBitmap(wallpaper);
                    Toast.makeText(DetailScreen.this, "Wallpaper set", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(DetailScreen.this, "Wallpaper not set", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
