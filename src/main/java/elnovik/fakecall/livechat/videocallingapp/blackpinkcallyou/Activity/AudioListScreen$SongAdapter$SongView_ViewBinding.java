/*
 * Binds one song row's holder to its view: the constructor looks up six views by id in the row and
 * assigns them to the holder's fields, and unbind releases them. findRequiredViewAsType fails at
 * bind time if an id is missing from the row or names a view of another type, so the row layout
 * must keep all of these ids.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class AudioListScreen$SongAdapter$SongView_ViewBinding implements Unbinder {
  private AudioListScreen.SongAdapter.SongView target;

  @UiThread
  public AudioListScreen$SongAdapter$SongView_ViewBinding(AudioListScreen.SongAdapter.SongView target,
      View source) {
    this.target = target;

    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    target.txtSongName = Utils.findRequiredViewAsType(source, R.id.txt_songName, "field 'txtSongName'", TextView.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", ImageView.class);
    target.nameLay = Utils.findRequiredViewAsType(source, R.id.name_lay, "field 'nameLay'", LinearLayout.class);
    target.txtLay = Utils.findRequiredViewAsType(source, R.id.txt_lay, "field 'txtLay'", LinearLayout.class);
    target.txtDur = Utils.findRequiredViewAsType(source, R.id.txt_dur, "field 'txtDur'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioListScreen.SongAdapter.SongView target = this.target;
    // unbind works once: it nulls target first, so a second call throws IllegalStateException, and
    // it then clears every view field so the holder stops referencing the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDelete = null;
    target.txtSongName = null;
    target.btnDownload = null;
    target.nameLay = null;
    target.txtLay = null;
    target.txtDur = null;
  }
}
