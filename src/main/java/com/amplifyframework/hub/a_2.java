/*
 * Carries a downloader, a URL and a file to a later run, where kind decides what happens; only
 * kind 1 does anything.
 */
package com.amplifyframework.hub;

import java.io.File;

import app.ui2.FileDownloader;

/**
 * Posted when a download has finished (kind 1): tells the downloader's listener that the file from
 * the URL is ready.
 */
public final class a_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public a_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            FileDownloader downloader = (FileDownloader) first;
            // second must be a String and third a File, or the casts throw.
            downloader.listener.onFileLoaded((String) second, (File) third);
        }
    }
}
