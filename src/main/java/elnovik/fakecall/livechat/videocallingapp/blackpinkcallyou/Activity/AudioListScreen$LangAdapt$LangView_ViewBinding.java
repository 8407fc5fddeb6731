/*
 * Binds one language row's holder to its view: the constructor finds R.id.btn_lang in the row and
 * stores it as the holder's btnLang, and unbind nulls that field and the stored target.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

public class AudioListScreen$LangAdapt$LangView_ViewBinding implements Unbinder {
  private AudioListScreen.LangAdapt.LangView target;

  @UiThread
  public AudioListScreen$LangAdapt$LangView_ViewBinding(AudioListScreen.LangAdapt.LangView target,
      View source) {
    this.target = target;

    target.btnLang = Utils.findRequiredViewAsType(source, R.id.btn_lang, "field 'btnLang'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioListScreen.LangAdapt.LangView target = this.target;
    // A second unbind call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLang = null;
  }
}
