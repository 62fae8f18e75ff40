/*
 * Shows one dress-up item, passed in as a serialized Decorate, and lets the user buy or apply it.
 * initView reads the item and sets up a horizontal list of related items. initData then fires two
 * requests keyed by the item's id: one fills the list, the other fills the picture, name, price
 * and button. The button gets its click handler only after the detail request succeeds. The
 * purchase request uses the id from that detail, not from the passed item.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.arialyy.aria.core.Aria;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.YouLikeAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Decorate;
import com.evdanex.qiyou.entity.DecorateDetail;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.RoundImageView;

import java.util.List;

/**
 * 装扮详情
 */
public class DetailDecorationActivity extends BaseCompatActivity {
    @BindView(R.id.rc_decorate)
    RecyclerView rc_decorate;
    @BindView(R.id.decorate_name)
    TextView decorate_name;
    @BindView(R.id.decorate_desc)
    TextView decorate_desc;
    @BindView(R.id.decorate_head)
    RoundImageView decorate_head;
    @BindView(R.id.btn_commit)
    TextView btn_commit;

    private Decorate decorate;
    private YouLikeAdapter youLikeAdapter;
    private DecorateDetail data;

    /**
     * The Decorate goes into the intent as a Serializable, and initView reads it back under the
     * same "decorate" key.
     */
    public static void startActivityQuick(Context context, Decorate data) {
        Intent intent = new Intent(context, DetailDecorationActivity.class);

        intent.putExtra("decorate", data);
        context.startActivity(intent);

    }

    @Override
    protected int getRes() {
        return R.layout.activity_detaildecoration;
    }

    @Override
    protected void initView() {
        // Registers this activity with Aria's download manager.
        Aria.download(this).register();
        // Must be non-null, because both requests in initData call decorate.getId().
        decorate = (Decorate) getIntent().getSerializableExtra("decorate");

        rc_decorate.setLayoutManager(new LinearLayoutManager(DetailDecorationActivity.this, LinearLayoutManager.HORIZONTAL, false));
        youLikeAdapter = new YouLikeAdapter(this);
        rc_decorate.setAdapter(youLikeAdapter);

    }

    /**
     * Relies on initView having set decorate before this runs.
     */
    @Override
    protected void initData() {
        super.initData();
        getDressUpInfo();
        getThemLike();
    }

    private void getThemLike() {

        HttpUtil.getInstance().getThemLike(UserMgr.getInstance().getUid(), decorate.getId(), "1", "9999"
                , new ResultCallback<List<Decorate>>() {
                    @Override
                    public void onSuccess(ResultEntity<List<Decorate>> resultEntity) {
                        List<Decorate> decorates = resultEntity.getData();
                        // The adapter's contents are replaced with whatever list the response
                        // holds.
                        youLikeAdapter.initData(decorates);
                    }
                });
    }

    private void getDressUpInfo() {
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getDressUpInfo(uid, decorate.getId(), new ResultCallback<DecorateDetail>() {
            @Override
            public void onSuccess(ResultEntity<DecorateDetail> resultEntity) {
                data = resultEntity.getData();
                ImgLoadUtil.load(decorate_head, data.getPic());
                decorate_name.setText(data.getName());
                // Example: "0" shows 免费 in the text_select colour, while "20" shows 20积分 in the
                // layout's default colour.
                String integral = data.getIntegral();
                // A missing integral counts as free, as an empty one does.
                if (integral == null || "0".equals(integral) || integral.length() == 0) {
                    decorate_desc.setText("免费");
                    decorate_desc.setTextColor(getResources().getColor(R.color.text_select));
                } else {
                    decorate_desc.setText(data.getIntegral() + "积分");
                }
                // Any other is_buy value leaves the button with the text from the layout.
                if ("1".equals(data.getIs_buy())) {
                    btn_commit.setText("应用");
                }
                // The handler is installed only here, so a tap cannot reach buyDressUp before data
                // is set.
                btn_commit.setOnClickListener(v->{
                    buyDressUp();
                });
            }
        });
    }

    private void buyDressUp() {
        String uid = UserMgr.getInstance().getUid();
        // On success the method only shows a toast; the button text and the page stay as they are.
        HttpUtil.getInstance().buyDressUp(uid, data.getId(), new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> resultEntity) {
                ToastUtil.show("应用成功");
            }
        });
    }
}
