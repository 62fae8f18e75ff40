/*
 * Shows PermissionX's rationale step as a custom, non-cancelable dialog listing the permissions
 * that were denied. The constructor turns each permission string into a PermissionBean with a
 * display name and purpose, and keeps one bean per display name. onCreate sizes the window and
 * calls initView, which fills the RecyclerView through PermissionAdapter and builds the
 * description text. getPermissionsToRequest hands back the full denied list, duplicates included.
 */
package cn.x0.permission;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.permissionx.guolindev.request.RationaleDialog;

import java.util.ArrayList;
import java.util.List;

public class PermissionDialog extends RationaleDialog {

  private View btn_cancel;
  private View btn_commit;
  private TextView desc;
  /**
   * Kept unchanged, so both storage permissions are still requested even though they share one
   * row.
   */
  private final List<String> deniedList;
  /**
   * One entry per display name, in first-seen order; the adapter and getPermissionName both read
   * it.
   */
  public List<PermissionBean> permissionBeanList;

  public PermissionDialog(@NonNull Context context, List<String> deniedList) {
    super(context);
    this.deniedList = deniedList;

    ArrayList<PermissionBean> list = new ArrayList<>();
    // 过滤重复的权限
    for (String e : deniedList) {
      // Both storage permissions map to the name 存储, so [READ_EXTERNAL_STORAGE,
      // WRITE_EXTERNAL_STORAGE] yields a single row that holds the first code.
      PermissionBean permissionBean = getPermissionBean(e);
      boolean hs = false;
      for (PermissionBean permissionBean1 : list) {
        if (TextUtils.equals(permissionBean.pName, permissionBean1.pName)) {
          hs = true;
          break;
        }
      }
      if (!hs) {
        list.add(permissionBean);
      }
    }
    permissionBeanList = list;
  }

  /**
   * Maps a permission string to its name and purpose. Any string not listed gets the shared 未知
   * label, so several unknown permissions collapse into one row.
   */
  private PermissionBean getPermissionBean(String code) {
    switch (code) {
      case "android.permission.READ_EXTERNAL_STORAGE":
      case "android.permission.WRITE_EXTERNAL_STORAGE":
        return new PermissionBean(code, "存储", "用于下载或上传文件");
      case "android.permission.READ_CONTACTS":
        return new PermissionBean(code, "联系人", "用于获取联系人好友");
      case "android.permission.RECORD_AUDIO":
        return new PermissionBean(code, "麦克风", "用于录音发送语音");
      case "android.permission.CAMERA":
        return new PermissionBean(code, "照相", "用于拍摄照片或者录像");
      case "android.permission.READ_PHONE_STATE":
        return new PermissionBean(code, "设备信息", "用于接收推送消息与客服联系");
      default:
        return new PermissionBean(code, "未知", "作用未知");
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_permission);
    // Both are disabled so the dialog can only be left through the two buttons that PermissionX
    // wires up.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    WindowManager.LayoutParams layout = getWindow().getAttributes();
    int w = getContext().getResources().getDisplayMetrics().widthPixels;
    // The dialog width is 80% of the screen width, truncated: a 1080 px wide screen gives 864 px.
    layout.width = (int) (w * 0.8);
    layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;

    getWindow().setAttributes(layout);
    // A transparent window background, so only the layout's own drawing shows around the content.
    getWindow().setBackgroundDrawable(new ColorDrawable(0));

    // This must follow setContentView, since initView looks the views up in that layout.
    initView();
  }

  private void initView() {
    btn_cancel = findViewById(R.id.btn_cancel);
    btn_commit = findViewById(R.id.btn_commit);
    desc = findViewById(R.id.desc);
    RecyclerView recyclerView = findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(new PermissionAdapter());

    // The same joined name string fills both placeholders of the format resource.
    desc.setText(getContext().getResources()
            .getString(R.string.permission_desc, getPermissionName(), getPermissionName()));
  }

  /**
   * Joins each name with the suffix 权限 and puts commas between entries. For example, names 存储 and
   * 照相 give 存储权限,照相权限, and an empty list gives an empty string.
   */
  private String getPermissionName() {
    StringBuilder builder = new StringBuilder();

    for (int i = 0; i < permissionBeanList.size(); i++) {
      builder.append(permissionBeanList.get(i).pName);
      builder.append("权限");
      if (i < permissionBeanList.size() - 1) {
        builder.append(",");
      }
    }

    return builder.toString();
  }

  @Override
  public View getPositiveButton() {
    return btn_commit;
  }

  @Override
  public View getNegativeButton() {
    return btn_cancel;
  }

  @Override
  public List<String> getPermissionsToRequest() {
    return deniedList;
  }

  public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_permission, parent, false);
      Holder holder = new Holder(itemView);
      return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
      TextView name = holder.itemView.findViewById(R.id.permissionName);
      TextView permissionDesc = holder.itemView.findViewById(R.id.permissionDesc);
      name.setText(permissionBeanList.get(position).pName);
      permissionDesc.setText(permissionBeanList.get(position).pDesc);
    }


    @Override
    public int getItemCount() {
      return permissionBeanList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

      public Holder(@NonNull View itemView) {
        super(itemView);
      }
    }
  }


  class PermissionBean {
    public String pCode;
    public String pName;
    public String pDesc;

    public PermissionBean(String pCode, String pName, String pDesc) {
      this.pCode = pCode;
      this.pName = pName;
      this.pDesc = pDesc;
    }
  }
}
