/*
 * Binds thirteen views of AudioListScreen's layout to that activity's fields, including a text
 * label, a favourite button, a search card, a language button, book details, two RecyclerViews and
 * an ExoPlayer PlayerView. The single-argument constructor looks them up from the window's decor
 * view, and unbind clears every field so the activity no longer holds the views.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class AudioListScreen_ViewBinding implements Unbinder {
  private AudioListScreen target;

  /**
   * Uses the decor view, so the activity's content view must already be set before this runs.
   */
  @UiThread
  public AudioListScreen_ViewBinding(AudioListScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioListScreen_ViewBinding(AudioListScreen target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException that names the field when the id is absent or
    // the view has another type, so one missing view stops the whole binding.
    target.nametxtlabl = Utils.findRequiredViewAsType(source, R.id.nametxtlabl, "field 'nametxtlabl'", TextView.class);
    target.imgfav = Utils.findRequiredViewAsType(source, R.id.imgfav, "field 'imgfav'", ImageButton.class);
    target.downlay = Utils.findRequiredViewAsType(source, R.id.downlay, "field 'downlay'", RelativeLayout.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", CardView.class);
    target.btnchangeLang = Utils.findRequiredViewAsType(source, R.id.btnchange_lang, "field 'btnchangeLang'", Button.class);
    target.bookimg = Utils.findRequiredViewAsType(source, R.id.bookimg, "field 'bookimg'", ImageView.class);
    target.txtBookname = Utils.findRequiredViewAsType(source, R.id.txt_bookname, "field 'txtBookname'", TextView.class);
    target.txtCreatername = Utils.findRequiredViewAsType(source, R.id.txt_creatername, "field 'txtCreatername'", TextView.class);
    target.txtCreatedate = Utils.findRequiredViewAsType(source, R.id.txt_createdate, "field 'txtCreatedate'", TextView.class);
    target.desciptionLay = Utils.findRequiredViewAsType(source, R.id.desciption_lay, "field 'desciptionLay'", LinearLayout.class);
    // Two separate lists, one for languages and one for audio entries, each bound to its own id.
    target.recLanguages = Utils.findRequiredViewAsType(source, R.id.rec_languages, "field 'recLanguages'", RecyclerView.class);
    target.recAudiolist = Utils.findRequiredViewAsType(source, R.id.rec_audiolist, "field 'recAudiolist'", RecyclerView.class);
    // The player view is bound like the other views and is not attached to a player here.
    target.mediacontroller = Utils.findRequiredViewAsType(source, R.id.mediacontroller, "field 'mediacontroller'", PlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioListScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nametxtlabl = null;
    target.imgfav = null;
    target.downlay = null;
    target.searchBar = null;
    target.btnchangeLang = null;
    target.bookimg = null;
    target.txtBookname = null;
    target.txtCreatername = null;
    target.txtCreatedate = null;
    target.desciptionLay = null;
    target.recLanguages = null;
    target.recAudiolist = null;
    target.mediacontroller = null;
  }
}
