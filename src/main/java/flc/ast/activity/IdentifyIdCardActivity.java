/*
 * Runs ID card OCR on the two photo paths in listPath, the first side and then the second. It
 * collects the paths and the recognized fields in listInfo for IdCardResultActivity. A start tap
 * clears listInfo and calls getIdCard1, whose callback appends both paths and six fields and then
 * calls getIdCard2. That callback appends three more fields and hands the list over. A failed
 * check shows a toast and ends the chain, and a null result also closes the screen.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.ley.junshu.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityIdentifyIdCardBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.apis.ApiManager;
import stark.common.apis.base.OcrIdCardRet;
import stark.common.basic.utils.UriUtil;

import ocr.IdCardFormatter;

import callback.OcrCallback;

public class IdentifyIdCardActivity extends BaseAc<ActivityIdentifyIdCardBinding> {

    /**
     * Set by the caller before launch: index 0 is the side read by getIdCard1, index 1 the side
     * read by getIdCard2.
     */
    public static List<String> listPath = new ArrayList<>();
    /**
     * Filled in this order: path 0, path 1, name, gender, nation, birth date, address, ID number,
     * issuing office, start date and end date, eleven entries in all.
     */
    private List<String> listInfo = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_identify_id_card;
    }

    @Override
    public void initView() {
        mDataBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.startView.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // With no paths, no previews load and the images stay empty.
        if (listPath.size() == 0) return;
        Glide.with(this).load(listPath.get(0)).into(mDataBinding.firstImageView);
        Glide.with(this).load(listPath.get(1)).into(mDataBinding.secondImageView);
    }

    private void getIdCard1() {
        showDialog(getString(R.string.identify_ing1));
        // The stored file path is turned into a Uri for the OCR call; the result comes back in
        // onResult.
        ApiManager.ocrApi().identifyIdCard(this, UriUtil.path2Uri(mContext, listPath.get(0)), new OcrCallback() {
            @Override
            public void onResult(boolean success, String message, @Nullable Object data) {
                OcrIdCardRet result = (OcrIdCardRet) data;
                dismissDialog();
                // The dialog is dismissed first, then nothing else runs if the activity was
                // destroyed while the request was pending.
                if (isDestroyed()) return;
                if (result == null) {
                    ToastUtils.showShort(R.string.img_is_no_word);
                    finish();
                    return;
                }
                // The error message is checked before the invalid message; either one, if
                // non-empty, is toasted and stops this side with nothing appended.
                String msg = IdCardFormatter.getErrorMessage(mContext, result);
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                    return;
                }

                msg = IdCardFormatter.getInvalidMessage(mContext, result);
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                    return;
                }

                listInfo.add(listPath.get(0));
                listInfo.add(listPath.get(1));
                // A non-empty name is the sign that this side was read; without it no second
                // request is made.
                if (result.words_result.name.words != null && !TextUtils.isEmpty(result.words_result.name.words)) {
                    listInfo.add(result.words_result.name.words);
                    listInfo.add(result.words_result.gender.words);
                    listInfo.add(result.words_result.nation.words);
                    listInfo.add(result.words_result.birthDate.words);
                    listInfo.add(result.words_result.address.words);
                    listInfo.add(result.words_result.idNumber.words);
                    // The second request starts only from inside this success path, so the two OCR
                    // calls never overlap.
                    getIdCard2();
                } else {
                    ToastUtils.showShort(R.string.identify_def1);
                }

            }
        });
    }

    private void getIdCard2() {
        showDialog(getString(R.string.identify_ing2));
        ApiManager.ocrApi().identifyIdCard(this, UriUtil.path2Uri(mContext, listPath.get(1)), new OcrCallback() {
            @Override
            public void onResult(boolean success, String message, @Nullable Object data) {
                OcrIdCardRet result = (OcrIdCardRet) data;
                dismissDialog();
                if (isDestroyed()) return;
                if (result == null) {
                    ToastUtils.showShort(R.string.img_is_no_word);
                    finish();
                    return;
                }
                String msg = IdCardFormatter.getErrorMessage(mContext, result);
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                    return;
                }

                msg = IdCardFormatter.getInvalidMessage(mContext, result);
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                    return;
                }

                // A non-empty issuing office is the sign that the second side was read.
                if (result.words_result.signOrg.words != null && !TextUtils.isEmpty(result.words_result.signOrg.words)) {
                    listInfo.add(result.words_result.signOrg.words);
                    listInfo.add(result.words_result.startDate.words);
                    listInfo.add(result.words_result.endDate.words);
                    // The list object itself is handed over, and the result screen reads it from
                    // the static field.
                    IdCardResultActivity.listInfo = listInfo;
                    startActivity(IdCardResultActivity.class);
                } else {
                    ToastUtils.showShort(R.string.identify_def2);
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvIdentifyIdCardStart) {
            // Clearing first keeps a retry from adding to entries left by an earlier attempt that
            // stopped partway.
            listInfo.clear();
            getIdCard1();
        }
    }
}
