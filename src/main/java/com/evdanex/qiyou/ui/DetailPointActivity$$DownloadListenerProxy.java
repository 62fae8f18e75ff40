/*
 * Relays Aria download-task events to a DetailPointActivity. setListener must run first to store
 * the target. Start, failure and completion events are then passed on, and the failure's exception
 * is dropped.
 */
package com.evdanex.qiyou.ui;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DetailPointActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private DetailPointActivity obj;

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    obj.onTaskFail(task);
  }

  @Override
  public void onTaskPre(DownloadTask task) {
    obj.onTaskPre(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.onTaskComplete(task);
  }

  @Override
  public void setListener(Object obj) {
    this.obj = (DetailPointActivity) obj;
  }
}
