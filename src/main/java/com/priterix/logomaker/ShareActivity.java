/*
 * Displays the bitmap kept by the application object and offers three buttons: back closes the
 * screen, save writes the bitmap as a PNG into the shared Pictures folder and reports the path,
 * and share writes the same kind of PNG and hands it to a chooser through a content URI. Save and
 * share both go through saveImage, so each press creates a new file, and a null return stops the
 * caller.
 */
package com.priterix.logomaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.priterix.logomaker.application.LogoApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the logo that EditActivity captured into LogoApplication, and saves it as a PNG in the
 * public Pictures folder or shares it through GenericFileProvider.
 */
public class ShareActivity extends AppCompatActivity {

    /**
     * Set in onCreate and read by saveImage; result is the bitmap compressed on every save or
     * share.
     */
    ImageView ivResult=null;
    Bitmap result=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // Read once at creation, so the screen shows and saves whatever the application held when
        // it started.
        result=((LogoApplication)getApplication()).getBitmapResult();
        ivResult=(ImageView)findViewById(R.id.iv_result);
        ivResult.setImageBitmap(result);

        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File file=saveImage();
                if (file!=null){
                    Toast.makeText(ShareActivity.this, "Saved to "+file.getAbsolutePath(), Toast.LENGTH_LONG).show();
                }
            }
        });
        findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File file=saveImage();
                if (file!=null){
                    // The authority string has to match a FileProvider declared for the app, or
                    // getUriForFile throws; the grant flag below lets the chosen app read the file
                    // through this URI.
                    Uri uri=FileProvider.getUriForFile(ShareActivity.this, "com.priterix.logomaker.provider", file);
                    Intent i=new Intent(Intent.ACTION_SEND);
                    i.setType("image/png");
                    i.putExtra(Intent.EXTRA_STREAM, uri);
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(i, "Share logo"));
                }
            }
        });
    }

    /**
     * Writes the logo as Pictures/Logo_(time).png; on failure it says so and returns null.
     */
    private File saveImage(){
        File folder=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Naming by the current time in milliseconds keeps two presses apart, so a save does not
        // overwrite an earlier file.
        File file=new File(folder, "Logo_"+System.currentTimeMillis()+".png");
        try {
            folder.mkdirs();
            FileOutputStream out=new FileOutputStream(file);
            // PNG is lossless, so the quality argument 100 has no effect, and the bitmap's
            // transparency is kept.
            result.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return file;
        } catch (IOException e) {
            Log.d("pesan","save failed="+e.getMessage());
            Toast.makeText(this, "Could not save the logo", Toast.LENGTH_LONG).show();
            return null;
        }
    }
}
