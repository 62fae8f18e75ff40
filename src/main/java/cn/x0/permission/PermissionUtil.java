/*
 * Wraps PermissionX so a caller gets one callback for a list of runtime permissions: either all
 * are granted, or it receives the ones still denied. When every permission is already held, the
 * callback fires at once without involving PermissionX. Otherwise PermissionDialog explains the
 * request first.
 */
package cn.x0.permission;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

import java.util.List;

public class PermissionUtil {

  public interface RequestResult {
    void onAllGranted();

    void onDenied(List<String> deniedList);
  }

  public static void requestPermissions(FragmentActivity activity, List<String> permissionList, RequestResult requestResult) {
    // An empty list also passes the check, so onAllGranted is called straight away.
    if (checkPermission(activity, permissionList)) {
      requestResult.onAllGranted();
      return;
    }
    PermissionX.init(activity)
        .permissions(permissionList)
        .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(new PermissionDialog(activity, deniedList)))
        .explainReasonBeforeRequest()
        .request((allGranted, grantedList, deniedList) -> {
          if (allGranted) {
            requestResult.onAllGranted();
          } else {
            requestResult.onDenied(deniedList);
          }
        });
  }

  // 检测权限
  private static boolean checkPermission(FragmentActivity activity, List<String> permissions) {
    for (String permission : permissions) {
      int result = ContextCompat.checkSelfPermission(activity, permission);
      if (result != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

}
