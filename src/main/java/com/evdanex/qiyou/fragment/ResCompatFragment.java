/*
 * Shows a list of games the user can tick, one check box per row, taken either from the user's
 * download history (from 0, fetched page by page) or from the user's collect records (from 1).
 * With no sheet, ticks only edit the app_ids list in place; with a sheet, each tick sends an add
 * or delete request for that sheet and posts UpdateSheet on success. initView must run before
 * initData, because it restores state, builds the adapter for the mode and attaches the row
 * listeners that initData's results feed. dc_page and dPageCount are shared between initData and
 * the bind listener that asks for the next page.
 */
package com.evdanex.qiyou.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.AddResGameAdapter;
import com.evdanex.qiyou.adapter.DownAppRecordAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.Collect;
import com.evdanex.qiyou.entity.DownGame;
import com.evdanex.qiyou.entity.Events.UpdateSheet;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.SheetInfo;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.http.retrofit.ResultObserver;
import com.evdanex.qiyou.ui.MyResActivity1;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ResCompatFragment extends BaseFragment {

    @BindView(R.id.no_data)
    TextView no_data;
    @BindView(R.id.rc_game)
    RecyclerView rc_game;
    private DownAppRecordAdapter downAppRecordAdapter;
    private AddResGameAdapter addResGameAdapter;
    /**
     * 0 selects download history and 1 selects collect records; any other value sets no adapter
     * and loads nothing.
     */
    private int from;
    private final String uid;
    /**
     * List owned by the caller, or by MyResActivity1 after a rebuild; in no-sheet mode picks are
     * added to and removed from it directly.
     */
    private List<BaseApp> app_ids;
    /**
     * When null, ticks change only app_ids; otherwise they go to the server for this sheet.
     */
    private SheetInfo sheet;
    /**
     * Last download-history page requested; it starts at 0 and initData raises it before each
     * request, so the first call asks for page 1.
     */
    private int dc_page;
    /**
     * Page count from the last response, or 0 when it carried no page info, which stops further
     * paging.
     */
    private int dPageCount;
    /**
     * True only while an error handler flips a box back, so the check listener skips that change;
     * one field serves all rows because setChecked runs the listener at once on the same thread.
     */
    private boolean reverting;

    /**
     * The system rebuilds the fragment through this constructor after process death or a
     * configuration change; sheet and from come back from the arguments, the picks list from the
     * host screen. uid is read once here, while initData reads it again on each call.
     */
    public ResCompatFragment() {
        uid = UserMgr.getInstance().getUid();
    }

    /**
     * Keeps the values in fields for immediate use and stores sheet and from in the arguments
     * Bundle so a rebuilt fragment can restore them; app_ids is not put in the Bundle.
     */
    public ResCompatFragment(SheetInfo sheet,int from, List<BaseApp> app_ids) {
        this();
        this.sheet = sheet;
        this.from = from;
        this.app_ids = app_ids;
        Bundle args = new Bundle();
        args.putSerializable("sheet", sheet);
        args.putInt("from", from);
        setArguments(args);
    }

    public static ResCompatFragment newInstance(SheetInfo sheet, int form, List<BaseApp> app_ids) {
        return new ResCompatFragment(sheet,form, app_ids);
    }

    @Override
    protected int getRes() {
        return R.layout.fragment_res_compat;
    }

    @Override
    protected void initView() {
        super.initView();
        // A null app_ids means the fragment came through the no-arg constructor, so state is read
        // from the arguments and the host, which must then be a MyResActivity1.
        if (app_ids == null) {
            sheet = (SheetInfo) getArguments().getSerializable("sheet");
            from = getArguments().getInt("from");
            app_ids = ((MyResActivity1) getActivity()).getApp_ids();
        }
        if (from == 0) {
            rc_game.setLayoutManager(new LinearLayoutManager(getActivity()));
            downAppRecordAdapter = new DownAppRecordAdapter(getActivity());
            rc_game.setAdapter(downAppRecordAdapter);
            initListener1();
            // load the next page once the last item is bound
            downAppRecordAdapter.addItemListener((holder, position, t) -> {
                // Example: with dPageCount 3, binding the last row after page 1 loads page 2, then
                // page 3; after that dc_page equals dPageCount and loading stops.
                if (position == downAppRecordAdapter.getDataSet().size() - 1 && dc_page < dPageCount)
                    initData();
            });

        } else if (from == 1) {
            rc_game.setLayoutManager(new LinearLayoutManager(getActivity()));
            addResGameAdapter = new AddResGameAdapter(getActivity());
            rc_game.setAdapter(addResGameAdapter);
            initListener();
        }
    }

    /**
     * Scans the sheet's apps: a matching id checks the box with 已添加 and ends the scan, while each
     * non-matching app scanned before it sets the box back to unchecked with 添加.
     */
    private void checkAdd(String id, CheckBox cb_status) {
        for (BaseApp info : sheet.getApps()) {
            if (id.equals(info.getId())) {
                cb_status.setChecked(true);
                cb_status.setText("已添加");
                break;
            }
            cb_status.setChecked(false);
            cb_status.setText("添加");
        }
    }

    /**
     * Drops every pick of t's id: a game both downloaded and collected stands in the two tabs as
     * two objects.
     */
    private void unpick(BaseApp t) {
        for (int i = app_ids.size() - 1; i >= 0; i--) {
            if (t.getId().equals(app_ids.get(i).getId())) app_ids.remove(i);
        }
    }

    private void initListener1() {
        if (sheet == null) {
            downAppRecordAdapter.addItemListener((holder, position, t) -> {
                CheckBox cb_status = holder.itemView.findViewById(R.id.game_status);
                // Removing the old listener first keeps the setChecked below, on a recycled row,
                // from running the previous item's handler and changing app_ids.
                cb_status.setOnCheckedChangeListener(null);
                cb_status.setChecked(false);
                cb_status.setText("添加");
                for (BaseApp info : app_ids) {
                    if (t.getId().equals(info.getId())) {
                        cb_status.setText("已添加");
                        cb_status.setChecked(true);
                        break;
                    }
                }
                cb_status.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        // app_ids is the caller's list and is changed in place, so the caller sees
                        // every tick. Picks are matched by id, as the check above.
                        unpick(t);
                        app_ids.add(t);
                        cb_status.setText("已添加");
                    } else {
                        unpick(t);
                        cb_status.setText("添加");
                    }
                });
            });
        } else {
            downAppRecordAdapter.addItemListener((holder, position, t) -> {
                CheckBox cb_status = holder.itemView.findViewById(R.id.game_status);
                // Same detach as above, so the setChecked inside checkAdd on a recycled row sends
                // no add or delete request.
                cb_status.setOnCheckedChangeListener(null);

                checkAdd(t.getId(), cb_status);


                cb_status.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        // Add success leaves the label unchanged and only posts UpdateSheet on the
                        // EventBus; delete success also resets the label to 添加.
                        HttpUtil.getInstance().addUserSheetApp(uid, sheet.getId(), sheet.getTitle(), null, null, sheet.getPic(), t.getId()).subscribe(new ResultObserver<NULL>() {
                            @Override
                            protected void success(NULL o) {
                                EventBus.getDefault().post(new UpdateSheet());
                            }
                        });
                    } else {
                        HttpUtil.getInstance().delUserSheetApp(uid, sheet.getId(), t.getId(), new ResultCallback<NULL>() {
                            @Override
                            public void onSuccess(ResultEntity<NULL> t) {
                                cb_status.setText("添加");
                                EventBus.getDefault().post(new UpdateSheet());
                            }
                        });
                    }
                });

            });


        }
    }

    private void initListener() {
        if (sheet == null) {
            addResGameAdapter.addItemListener((holder, position, t) -> {
                CheckBox cb_status = holder.itemView.findViewById(R.id.game_status);
                // As in initListener1, the listener is detached before the box is set to this
                // row's state.
                cb_status.setOnCheckedChangeListener(null);
                cb_status.setChecked(false);
                cb_status.setText("添加");
                for (BaseApp info : app_ids) {
                    if (t.getId().equals(info.getId())) {
                        cb_status.setText("已添加");
                        cb_status.setChecked(true);
                        break;
                    }
                }
                cb_status.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        // Removing before adding keeps at most one pick per id, even if the box is
                        // checked again for the same game.
                        unpick(t);
                        app_ids.add(t);
                        cb_status.setText("已添加");
                    } else {
                        unpick(t);
                        cb_status.setText("添加");
                    }
                });
            });
        } else {
            addResGameAdapter.addItemListener((holder, position, t) -> {
                CheckBox cb_status = holder.itemView.findViewById(R.id.game_status);
                cb_status.setOnCheckedChangeListener(null);
                checkAdd(t.getId(), cb_status);

                cb_status.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (reverting) return;
                    if (isChecked) {
                        // Unlike initListener1, success here updates the label, and a failure with
                        // code 1 takes the tick back.
                        HttpUtil.getInstance().addUserSheetApp(uid, sheet.getId(), sheet.getTitle(), null, null, sheet.getPic(), t.getId()).subscribe(new ResultObserver<NULL>() {
                            @Override
                            protected void success(NULL o) {
                                cb_status.setText("已添加");
                                EventBus.getDefault().post(new UpdateSheet());
                            }

                            @Override
                            protected void error(String msg, int code) {
                                super.error(msg, code);

                                // On error code 1 the box is unchecked to undo the user's tick.
                                // The listener ignores this change, so no delete request is
                                // sent.
                                if (code == 1) {
                                    reverting = true;
                                    cb_status.setChecked(false);
                                    reverting = false;
                                }
                            }
                        });
                    } else {
                        HttpUtil.getInstance().delUserSheetApp(uid, sheet.getId(), t.getId(), new ResultCallback<NULL>() {
                            @Override
                            public void onSuccess(ResultEntity<NULL> t) {
                                cb_status.setText("添加");
                                EventBus.getDefault().post(new UpdateSheet());
                            }

                            @Override
                            public void onFailure(String msg, int code) {
                                if (code == 1) {
                                    // On code 1 the box is re-checked; the listener ignores this
                                    // change, so no add request is sent.
                                    reverting = true;
                                    cb_status.setChecked(true);
                                    reverting = false;
                                    // The message is shown only for code 1; other failure codes
                                    // leave the box and label as they are.
                                    ToastUtil.show(msg);
                                }
                            }
                        });
                    }
                });
            });
        }


    }

    @Override
    protected void initData() {
        super.initData();
        // Reads the uid again, shadowing the field that was read at construction.
        String uid = UserMgr.getInstance().getUid();
        if (from == 0) {
            // Raised before the request, so the request and the bind listener's check both see the
            // page being fetched.
            dc_page++;
            // Asks for 20 records per page.
            HttpUtil.getInstance().downAppRecord(uid, String.valueOf(dc_page), "20", new ResultCallback<List<DownGame>>() {
                @Override
                public void onSuccess(ResultEntity<List<DownGame>> t) {
                    List<DownGame> dowApps = t.getData();
                    if (t.getPageInfo() == null) dPageCount = 0;
                    else dPageCount = t.getPageInfo().getPageCount();
                    // Later pages are appended; page 1 either replaces the adapter's data or, when
                    // empty, hides the list and shows no_data.
                    if (dc_page != 1) {
                        downAppRecordAdapter.addAll(dowApps);
                    } else if (dowApps.size() == 0) {
                        rc_game.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    } else {
                        downAppRecordAdapter.initData(dowApps);
                    }

                }
            });

        } else if (from == 1)
            HttpUtil.getInstance().getCollectRecord(uid, "2", new ResultCallback<List<Collect>>() {
                @Override
                public void onSuccess(ResultEntity<List<Collect>> t) {
                    List<Collect> collects = t.getData();
                    if (collects.size() == 0) {
                        rc_game.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    } else
                        addResGameAdapter.initData(collects);
                }
            });

    }


}
