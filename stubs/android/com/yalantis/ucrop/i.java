// Stand-in for uCrop's crop options (the uCrop library is not served): the option Bundle the app
// fills and merges into each crop request.
package com.yalantis.ucrop;

import android.os.Bundle;

public class i {

    public final Bundle a = new Bundle();
}
