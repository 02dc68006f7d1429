/*
 * Each run fills the tab's helpUrl and qq from the helper's "CpHelpUrl" and "CpServiceQQ" values
 * when still empty, updates the matching views, and reposts itself every 500 ms while either is
 * missing.
 */
package com.fentenix.pay.mobile.iapppaysecservice.activity.tab;

import android.text.style.URLSpan;
import android.util.Log;

import com.fentenix.pay.mobile.iapppaysecservice.utils.AppConfig;

// Polls the helper for the help URL and service QQ until both are present or the retry limit is reached.
class HelpInfoPoller
  implements Runnable
{
  final AMainTab tab;

  HelpInfoPoller(AMainTab tab)
  {
    this.tab = tab;
  }

  @Override
  public void run()
  {
    Log.i("AMainTab", "in run : count=" + this.tab.count);
    if ((this.tab.helpUrl == null) || (this.tab.helpUrl.equals("")))
    {
      this.tab.helpUrl = this.tab.mHelper.getString("CpHelpUrl", "");
      if ((this.tab.helpUrl != null) && (!this.tab.helpUrl.equals("")))
      {
        // The span covers characters 0 to 4, so helpSp must already hold at least four characters.
        this.tab.helpSp.setSpan(new URLSpan(this.tab.helpUrl), 0, 4, 33);
        if (AppConfig.isSimpleMode) {
          this.tab.mTVCPPhone.setText(this.tab.helpSp);
        } else {
          this.tab.helpUrlTV.setText(this.tab.helpSp);
        }
      }
    }
    if ((this.tab.qq == null) || (this.tab.qq.equals("")))
    {
      this.tab.qq = this.tab.mHelper.getString("CpServiceQQ", "");
      // In simple mode qq is still stored, which stops polling for it, but isShowQQ stays false.
      if ((this.tab.qq != null) && (!this.tab.qq.equals("")) && (!AppConfig.isSimpleMode))
      {
        this.tab.isShowQQ = true;
        this.tab.cpQQTV.setText("      " + this.tab.qq);
      }
    }
    // count is checked before the increment, so from 0 the runner executes at most 13 times, about
    // six seconds.
    if (((this.tab.qq == null) || (this.tab.qq.equals("")) || (this.tab.helpUrl == null) || (this.tab.helpUrl.equals(""))) && (this.tab.count < 12)) {
      this.tab.handler.postDelayed(this, 500L);
    }
    this.tab.count += 1;
  }
}
