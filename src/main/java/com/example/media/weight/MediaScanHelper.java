/*
 * Asks the system media scanner to scan one file. The constructor creates a MediaScannerConnection
 * with this object as its client, and connect() opens it. The connected callback then starts the
 * scan of the file's absolute path, and the completion callback disconnects.
 */
package com.example.media.weight;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {

    private File file;
    private MediaScannerConnection connection;

    public MediaScanHelper(Context context,File file){
        this.file = file;
        if(connection==null) connection = new MediaScannerConnection(context,this);

    }

    public void connect(){
        if(connection!=null && !connection.isConnected()){
            connection.connect();
        }
    }

    @Override
    public void onMediaScannerConnected() {
        connection.scanFile(file.getAbsolutePath(), "image");
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
    }
}
