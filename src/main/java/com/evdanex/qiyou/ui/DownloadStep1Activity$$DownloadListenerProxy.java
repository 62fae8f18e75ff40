/*
 * Relays Aria task callbacks to a DownloadStep1Activity: onPre goes to downPre and onTaskFail to
 * fail. setListener must set the activity before either callback fires.
 */
package com.evdanex.qiyou.ui;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadStep1Activity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private DownloadStep1Activity obj;

  @Override
  public void onPre(DownloadTask task) {
    obj.downPre(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    obj.fail(task);
  }

  public void setListener(Object obj) {
    this.obj = (DownloadStep1Activity) obj;
  }
}
