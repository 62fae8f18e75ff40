/*
 * Each upload choice starts its activity with an empty intent and then dismisses the sheet, while
 * cancel only dismisses it. The sheet keeps no state and returns nothing to whoever showed it.
 */
package com.evdanex.qiyou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.ui.ChoseCloudActivity;
import com.evdanex.qiyou.ui.FileManageUploadActivity;

/**
 * Bottom sheet asking how to upload: a local file (online) or a cloud-disk link.
 */
public class UploadStyleFragment extends BottomSheetDialogFragment {

    public static UploadStyleFragment newInstance() {
        return new UploadStyleFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_style, container, false);
        view.findViewById(R.id.tv_upload_local).setOnClickListener(v -> {
            // startActivity runs while the fragment is still attached and getActivity() is
            // available; dismiss then removes the sheet.
            startActivity(new Intent(getActivity(), FileManageUploadActivity.class));
            dismiss();
        });
        view.findViewById(R.id.tv_upload_cloud).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ChoseCloudActivity.class));
            dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
