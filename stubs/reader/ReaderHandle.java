// Stand-in for the PDF viewer's scroll handle; shows nothing.
package reader;

import android.content.Context;

public class ReaderHandle {
    public ReaderHandle(Context context) {
    }
}
