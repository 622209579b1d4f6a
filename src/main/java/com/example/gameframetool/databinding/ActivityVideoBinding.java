/*
 * Binds the video playback screen: a MyVideo player and a save button under a ConstraintLayout
 * root. bind checks save_video first, then video_view. It throws NullPointerException naming the
 * first id it cannot find.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;
import com.example.gameframetool.view.MyVideo;

/**
 * 视频播放
 */
public final class ActivityVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * 保存视频
     */
    @NonNull
    public final MyLinearLayout saveVideo;

    @NonNull
    public final MyVideo videoView;

    public ActivityVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull MyLinearLayout saveVideo, @NonNull MyVideo videoView) {
        this.rootView = rootView;
        this.saveVideo = saveVideo;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent, and passes the result to bind.
        return bind(inflater.inflate(R.layout.activity_video, null, false));
    }

    @NonNull
    public static ActivityVideoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.save_video;
            MyLinearLayout saveVideo = rootView.findViewById(id);
            if (saveVideo == null) {
                break missingId;
            }

            id = R.id.video_view;
            MyVideo videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type fails here with
            // ClassCastException.
            return new ActivityVideoBinding((ConstraintLayout) rootView, saveVideo, videoView);
        }
        // Reached only after a break. If video_view is absent, save_video was already found, id
        // holds R.id.video_view, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
