package app.handlers;

import android.os.AsyncTask;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.obvobex.alkawnlib.ReadActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import reader.ReaderHandle;

/**
 * Opens the online PDF in the background into the array's slot, then loads it into the reader as
 * ReadActivity's local branch does and hides the progress bar.
 */
public final class PdfLoadTask extends AsyncTask<Void, Void, Void> {
    public final ReadActivity read;
    public final InputStream[] streams;

    public PdfLoadTask(ReadActivity read, InputStream[] streams) {
        this.read = read;
        this.streams = streams;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            streams[0] = new URL(read.onlineUrl).openStream();
        } catch (IOException e) {
            // The slot stays empty and the reader gets no document.
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        PDFView.Configurator configurator = read.pdfView.fromStream(streams[0]);
        configurator.e = null;
        configurator.f = read.lastPage;
        configurator.h = true;
        configurator.g = new ReaderHandle(read);
        if (read.isNight) configurator.j = true;
        configurator.load();
        read.progressBar.setVisibility(View.GONE);
    }
}
