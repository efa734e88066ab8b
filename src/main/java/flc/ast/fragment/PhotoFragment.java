/*
 * Front screen for photo features. It ensures a `myTemp` folder exists under the external-first
 * files path. A start button opens a bottom dialog offering album, shoot or cancel. Album sets
 * `SelPictureActivity.kind` to 0 and opens that activity, while shoot opens `PhotoCameraActivity`.
 * The dialog buttons and the start button share one `onClickCallback`, which branches on view id.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ley.junshu.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.PhotoCameraActivity;
import flc.ast.activity.SelPictureActivity;
import flc.ast.databinding.FragmentPhotoBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class PhotoFragment extends BaseNoModelFragment<FragmentPhotoBinding> {
    private Dialog myPhotoDialog;

    @Override
    public int onCreate() {
        return R.layout.fragment_photo;
    }

    @Override
    public void initData() {
        // Creates the folder if it is missing; an existing folder is left as it is.
        FileUtils.createOrExistsDir(PathUtils.getFilesPathExternalFirst() + "/myTemp");
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        mDataBinding.ivPhotoStart.setOnClickListener(this);
        // The dialog is built here, since `onClickCallback` calls `show` and `dismiss` on it
        // without a null check.
        photoDialog();
    }

    @Override
    public int getPageType() {
        return 4;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPhotoStart:
                myPhotoDialog.show();
                break;
            // Each dialog choice dismisses the dialog before acting, so it is closed when the user
            // returns.
            case R.id.tvDialogPhotoAlbum:
                myPhotoDialog.dismiss();
                // The static kind must be set before `startActivity` so `SelPictureActivity` reads
                // 0.
                SelPictureActivity.kind = 0;
                startActivity(SelPictureActivity.class);
                break;
            case R.id.tvDialogPhotoShoot:
                myPhotoDialog.dismiss();
                startActivity(PhotoCameraActivity.class);
                break;
            case R.id.tvDialogPhotoCancel:
                myPhotoDialog.dismiss();
                break;
        }
    }

    private void photoDialog() {
        myPhotoDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_photo, null);
        myPhotoDialog.setContentView(view);
        Window window = myPhotoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog is 90% of the screen width, e.g. 1080 px gives 972 px.
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        // With bottom gravity, `y` lifts the dialog 80 px above the bottom edge instead of
        // touching it.
        attributes.y = 80;
        window.setAttributes(attributes);
        TextView tvDialogPhotoAlbum = view.findViewById(R.id.tvDialogPhotoAlbum);
        TextView tvDialogPhotoShoot = view.findViewById(R.id.tvDialogPhotoShoot);
        TextView tvDialogPhotoCancel = view.findViewById(R.id.tvDialogPhotoCancel);
        // The fragment is the listener for the dialog's buttons, so their clicks arrive in
        // `onClickCallback` alongside `ivPhotoStart`.
        tvDialogPhotoAlbum.setOnClickListener(this);
        tvDialogPhotoShoot.setOnClickListener(this);
        tvDialogPhotoCancel.setOnClickListener(this);
    }
}
