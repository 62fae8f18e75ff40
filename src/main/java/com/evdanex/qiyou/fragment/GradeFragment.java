/*
 * Shows one type of point records in a list, loading pages of 100 from the server while the user
 * is signed in. onCreateView builds a fresh adapter that calls back into loadNextPage as rows near
 * the end. onViewCreated starts from the first page, and getData turns the current row count into
 * a page number. Two flags shared with the callback keep one request in flight at a time and stop
 * requests once a short or empty page shows the end.
 */
package com.evdanex.qiyou.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.GradeBean;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

public class GradeFragment extends Fragment implements GradeAdapter.LoadNextPage {
    private static final String ARG_TYPE = "grade_type";
    public static final int PAGE_SIZE = 100;

    private int mGradeType;
    private ListView mListView;
    private GradeAdapter mAdapter;
    private TextView mNoDateView;

    /**
     * Cleared when a page comes back short or empty; set back to true whenever the view is
     * rebuilt.
     */
    private boolean mHasMoreData = true;
    /**
     * True while a request is out; getView may call loadNextPage many times in a row, and this
     * flag drops the extra calls.
     */
    private boolean mIsLoadingData = false;

    /**
     * Passes the type through the arguments so it survives re-creation of the fragment; onCreate
     * reads it back.
     */
    public static GradeFragment newInstance(int type) {
        GradeFragment fragment = new GradeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public GradeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mGradeType = getArguments().getInt(ARG_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grade, container, false);
        mListView = (ListView)view.findViewById(R.id.lv_grade);
        mNoDateView = (TextView) view.findViewById(R.id.tv_no_data);
        mAdapter = new GradeAdapter(getActivity(),this);
        mListView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view rebuilt after a tab switch has an empty list, so it pages from the start again.
        mHasMoreData = true;
        getData(0);
    }

    private void getData(int current){
        if (!mHasMoreData) return;

        // Signed-out users get no request, and the list stays empty.
        if (UserMgr.getInstance().isLogin()) {
            if (mIsLoadingData) return;
            mIsLoadingData = true;
            // The page number comes from the rows already loaded: 0 rows gives page 1, 100 gives
            // page 2, and 150 also gives page 2.
            int pageNum = current / PAGE_SIZE + 1;
            String uid = UserMgr.getInstance().getUid();
            HttpUtil.getInstance().getGrades(uid, mGradeType, pageNum, PAGE_SIZE, new ResultCallback<List<GradeBean>>() {
                @Override
                public void onSuccess(ResultEntity<List<GradeBean>> entity) {
                    // An empty page ends loading, and shows the notice only when the list is empty.
                    if(entity.getData().size() == 0){
                        mHasMoreData = false;
                        if (mAdapter.getCount() == 0) {
                            mNoDateView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A page shorter than 100 is the last one, so no further requests are
                        // made.
                        if (entity.getData().size() < PAGE_SIZE) {
                            mHasMoreData = false;
                        }
                        mAdapter.appendData(entity.getData());
                    }
                    mIsLoadingData = false;
                }

                @Override
                protected void onFailure(String msg, int code) {
                    super.onFailure(msg, code);
                    // On failure only the busy flag is cleared, so a later scroll can try the same
                    // page again.
                    mIsLoadingData = false;
                }
            });
        }
    }

    @Override
    public void loadNextPage(int current) {
        getData(current);
    }
}
