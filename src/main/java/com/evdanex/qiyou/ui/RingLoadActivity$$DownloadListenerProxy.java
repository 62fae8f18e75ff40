/*
 * Forwards Aria download-task events to a RingLoadActivity. setListener stores the activity, and
 * the pre, complete and fail callbacks each call its matching method; the fail callback drops the
 * exception.
 */
package com.evdanex.qiyou.ui;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class RingLoadActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  /**
   * Null until setListener runs, so any callback that arrives before then would throw.
   */
  private RingLoadActivity target;

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    target.onTaskFail(task);
  }

  @Override
  public void onTaskPre(DownloadTask task) {
    target.onTaskPre(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    target.onTaskComplete(task);
  }

  @Override
  public void setListener(final Object obj) {
    target = (RingLoadActivity) obj;
  }
}
