// Stand-in for uCrop's crop screen (the uCrop library is not served): it crops nothing and returns
// the input image as the result, copied to the requested output Uri, with result code 96 and the
// error under "com.yalantis.ucrop.Error" when that fails.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri output = getIntent().getParcelableExtra("com.yalantis.ucrop.OutputUri");
        Intent result = new Intent();
        try {
            if (input == null || output == null) {
                throw new IOException("Both input and output Uri must be given");
            }
            if (!input.equals(output)) {
                copy(input, output);
            }
            result.putExtra("com.yalantis.ucrop.OutputUri", output);
            setResult(RESULT_OK, result);
        } catch (IOException | RuntimeException e) {
            result.putExtra("com.yalantis.ucrop.Error", e);
            setResult(96, result);
        }
        finish();
    }

    private void copy(Uri input, Uri output) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(input);
             OutputStream out = output.getScheme() == null || "file".equals(output.getScheme())
                     ? new FileOutputStream(output.getPath())
                     : getContentResolver().openOutputStream(output)) {
            if (in == null || out == null) {
                throw new IOException("Cannot open " + input + " or " + output);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
