// Replacement for PdfView, written for this project.
package com.zjy.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows the pages of a PDF one under the other, each rendered by Android's PdfRenderer at the
 * view's width as it scrolls into sight. loadPdf takes a file path or an http(s) URL; a URL is
 * first downloaded into the cache directory on a background thread.
 */
public class PdfView extends RecyclerView {
    private static final String TAG = "PdfView";
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;

    public PdfView(@NonNull Context context) {
        this(context, null);
    }

    public PdfView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void loadPdf(final String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    File file = download(path);
                    main.post(() -> open(file));
                } catch (IOException e) {
                    Log.e(TAG, "cannot download " + path, e);
                }
            }, TAG).start();
        } else {
            open(new File(path));
        }
    }

    private File download(String url) throws IOException {
        File file = new File(getContext().getCacheDir(), "pdf_" + Integer.toHexString(url.hashCode()) + ".pdf");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
        return file;
    }

    private void open(File file) {
        close();
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException | LinkageError e) {
            // also where the host has no platform PDF renderer (Robolectric): no pages are shown
            Log.e(TAG, "cannot open " + file, e);
            close();
        }
        setAdapter(new PageAdapter());
    }

    private void close() {
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot close", e);
        }
        renderer = null;
        descriptor = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setAdapter(null);
        close();
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView page = new ImageView(parent.getContext());
            page.setAdjustViewBounds(true);
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PdfRenderer.Page page = renderer.openPage(position);
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int height = Math.max(1, width * page.getHeight() / page.getWidth());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            ((ImageView) holder.itemView).setImageBitmap(bitmap);
        }

        @Override
        public int getItemCount() {
            return renderer == null ? 0 : renderer.getPageCount();
        }
    }
}
