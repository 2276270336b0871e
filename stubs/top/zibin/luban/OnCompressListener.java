// Stand-in for Luban (top.zibin:Luban) OnCompressListener: start, the compressed file, or the error; all on the
// main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
