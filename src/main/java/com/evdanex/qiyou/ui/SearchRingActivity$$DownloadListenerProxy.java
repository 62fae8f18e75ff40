/*
 * Passes Aria's task-complete callback on to SearchRingActivity.taskComplete. target starts null,
 * so setListener must be given that activity before any task completes.
 */
package com.evdanex.qiyou.ui;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * Forwards Aria's task-complete event to the activity's annotated method; target comes from
 * setListener.
 */
public final class SearchRingActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private SearchRingActivity target;

  @Override
  public void onTaskComplete(DownloadTask task) {
    target.taskComplete(task);
  }

  @Override
  public void setListener(final Object obj) {
    target = (SearchRingActivity) obj;
  }
}
