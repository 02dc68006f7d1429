/*
 * A marker subtype of View.OnClickListener that adds no methods; the dialog listeners in this
 * package implement it.
 */
package com.fentenix.openid.ui;

import android.view.View;

public interface IclickListener extends View.OnClickListener {

}
