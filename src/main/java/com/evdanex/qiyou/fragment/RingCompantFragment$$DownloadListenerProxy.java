/*
 * Forwards Aria download callbacks to a RingCompantFragment: setListener stores the fragment, and
 * must run before any callback, after which pre-start, completion and failure each call the
 * matching fragment method, with the failure's exception dropped.
 */
package com.evdanex.qiyou.fragment;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class RingCompantFragment$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private RingCompantFragment obj;

    @Override
    public void setListener(Object target) {
        obj = (RingCompantFragment) target;
    }

    @Override public void onTaskFail(DownloadTask p0, Exception p1) {
        obj.onTaskFail(p0);
    }

    @Override public void onTaskPre(DownloadTask p0) {
        obj.onTaskPre(p0);
    }

    @Override public void onTaskComplete(DownloadTask p0) {
        obj.onTaskComplete(p0);
    }
}
