/*
 * Lets the user tick users from the current user's attention list, loaded page by page, and posts
 * the ticked ones as one list of UpdateUser events when commit is tapped. attentionList increments
 * c_page before each request of 20 items. Page 1 replaces both allUsers and the adapter data, and
 * later pages append to them. The search box filters allUsers by name locally, and an empty query
 * restarts loading from page 1. userList keeps the checked users across searches and pages until
 * commit posts them and closes the screen.
 */
package com.evdanex.qiyou.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.AttentionUserAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Events.UpdateUser;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.SysUtil;
import com.evdanex.qiyou.util.UserMgr;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AttentionUserActivity extends BaseCompatActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rc_compat)
    RecyclerView rc_compat;
    @BindView(R.id.no_data)
    TextView no_data;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.et_input)
    EditText et_input;

    private AttentionUserAdapter attentionUserAdapter;
    /**
     * Holds the users whose checkbox is ticked. A user is added on check and removed on uncheck,
     * so the order follows the order of ticking.
     */
    final List<User> userList = new ArrayList<>();

    @Override
    protected int getRes() {
        return R.layout.activity_choice;
    }

    @Override
    protected void initView() {
        title.setText("@");
        commit.setText("提交");
        commit.setVisibility(View.VISIBLE);
        rc_compat.setLayoutManager(new LinearLayoutManager(this));
        attentionUserAdapter = new AttentionUserAdapter(this);
        rc_compat.setAdapter(attentionUserAdapter);


        // The checkbox listener is set on each bind, so it refers to the user most recently bound
        // to that row.
        attentionUserAdapter.addItemListener((holder, id, user) -> {
            CheckBox checkBox = holder.itemView.findViewById(R.id.user_status);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        userList.add(user);
                    } else {
                        userList.remove(user);
                    }
                }
            });
        });

        et_input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 关闭键盘
                search();
            }
            return false;
        });
        // This is the paging trigger: when the last item of the data set is bound and pages
        // remain, the next page is requested. For example, with pageCount 3, binding the last row
        // after page 1 loads page 2.
        attentionUserAdapter.addItemListener((holder, id, bean) -> {
            if (id == attentionUserAdapter.getDataSet().size()-1 && c_page < pageCount) {
                attentionList();
            }
        });
    }

    private void search() {
        SysUtil.hide(AttentionUserActivity.this, et_input);
        // A search keeps the current selection.
        String key = et_input.getText().toString();
        if (TextUtils.isEmpty(key)) {
            // c_page is reset to 0 because attentionList increments it before requesting. This
            // makes the request page 1, which clears and reloads allUsers.
            c_page=0;
            attentionList();
        } else {
            List<User> searchUsers = new ArrayList<>();
            // The filter runs over all loaded users, so each search starts from the full list.
            for (User user : allUsers) {
                if (user.getName().contains(key)) {
                    searchUsers.add(user);
                }
            }
            attentionUserAdapter.initData(searchUsers);
        }
    }

    private List<User> dataList;
    private final List<User> allUsers = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        attentionList();
    }

    /**
     * c_page is the last requested page. pageCount comes from the response and is 0 when the
     * response has no page info, which stops further paging.
     */
    private int c_page, pageCount;

    private void attentionList() {
        String uid = UserMgr.getInstance().getUid();
        c_page++;
        HttpUtil.getInstance().attentionList(uid, String.valueOf(c_page), "20", new ResultCallback<List<User>>() {
            @Override
            public void onSuccess(ResultEntity<List<User>> entity) {
                dataList = entity.getData();
                if (entity.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = entity.getPageInfo().getPageCount();
                }
                // Clearing allUsers on page 1 means a reload does not duplicate entries in the
                // search source.
                if (c_page == 1) {
                    allUsers.clear();
                }
                if (dataList != null) {
                    allUsers.addAll(dataList);
                }
                // Page 1 replaces the adapter's contents, while any later page is appended after
                // the rows already shown.
                if (c_page != 1) {
                    attentionUserAdapter.addAll(dataList);
                } else {
                    attentionUserAdapter.initData(dataList);
                }
            }
        });
    }

    @OnClick({R.id.commit})
    public void onClick(View view) {
        if (view.getId() == R.id.commit) {
            commit();
        }
    }

    private void commit() {
        // Only uid and name are copied into the events. The whole list is posted as one event
        // object, and it is empty if nothing is ticked.
        List<UpdateUser> updateUsers = new ArrayList<>();
        for (User user : userList) {
            updateUsers.add(new UpdateUser(user.getUid(), user.getName()));
        }
        EventBus.getDefault().post(updateUsers);
        finish();

    }

}
