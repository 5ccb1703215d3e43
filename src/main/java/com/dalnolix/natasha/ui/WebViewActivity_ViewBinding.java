/*
 * Fills the activity's pdf_view field with the PdfView found under a source view, and sets it back
 * to null on unbind.
 */
package com.dalnolix.natasha.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnolix.natasha.R;
import com.zjy.pdfview.PdfView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as source, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.pdf_view = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdf_view'", PdfView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Because target is nulled on the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdf_view = null;
  }
}
