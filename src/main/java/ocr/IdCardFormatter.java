/*
 * Maps the error code and image status of an ID-card OCR reply to localized strings. A caller can
 * test each result for emptiness to decide whether to show it.
 */
package ocr;

import android.content.Context;

import com.ley.junshu.R;

import stark.common.apis.base.OcrIdCardRet;

/**
 * Messages of an ID-card OCR reply: its error, and an image that is not a normal card side.
 * Each is empty when all is well.
 */
public class IdCardFormatter {

    public static String getErrorMessage(Context context, OcrIdCardRet ret) {
        // A code of 0 means success; any other code is shown with its number and the reply's
        // message through the ocr_error format.
        if (ret.error_code == 0) return "";
        return context.getString(R.string.ocr_error, ret.error_code, ret.error_msg);
    }

    public static String getInvalidMessage(Context context, OcrIdCardRet ret) {
        if (ret.image_status == null) return "";
        switch (ret.image_status) {
            case "normal":
                return "";
            case "reversed_side":
                return context.getString(R.string.ocr_reversed_side);
            case "non_idcard":
                return context.getString(R.string.ocr_non_idcard);
            case "blurred":
                return context.getString(R.string.ocr_blurred);
            case "other_type_card":
                return context.getString(R.string.ocr_other_type_card);
            case "over_exposure":
                return context.getString(R.string.ocr_over_exposure);
            case "over_dark":
                return context.getString(R.string.ocr_over_dark);
            // Any status not listed above gets the generic unknown text rather than an empty
            // string, so it is still reported as invalid.
            default:
                return context.getString(R.string.ocr_unknown);
        }
    }
}
