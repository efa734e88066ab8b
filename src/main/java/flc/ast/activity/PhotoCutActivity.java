package flc.ast.activity;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import flc.ast.bean.MyInchBean;

/** The cut-out screen of the ID-photo maker (being written: so far only its inputs). */
public class PhotoCutActivity extends AppCompatActivity {
    public static Bitmap selBitmap;
    public static MyInchBean myBean;
}
