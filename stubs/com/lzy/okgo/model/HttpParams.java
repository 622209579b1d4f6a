// Stand-in for OkGo (com.lzy.okgo.model.HttpParams): the files a request sends as multipart parts
// (b_4: part name to files; c: the type of a file whose type is unknown).
package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;

public class HttpParams {
    public static final MediaType c = MediaType.parse("application/octet-stream");

    public LinkedHashMap<String, List<FileWrapper>> b_4 = new LinkedHashMap<>();

    public static class FileWrapper {
        public final File file;
        public final String fileName;
        public final MediaType contentType;

        public FileWrapper(File file, String fileName, MediaType contentType) {
            this.file = file;
            this.fileName = fileName;
            this.contentType = contentType;
        }
    }
}
