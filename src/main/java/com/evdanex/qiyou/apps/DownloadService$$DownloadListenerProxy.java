package com.evdanex.qiyou.apps;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * Forwards Aria's running, complete and fail events to the annotated methods of DownloadService.
 */
public final class DownloadService$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private DownloadService obj;

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.running(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.complete(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    obj.fail(task);
  }

  public void setListener(Object obj) {
    this.obj = (DownloadService) obj;
  }
}
