/*
 * Gives typed access to the item_novel layout: a LinearLayout root with text views, an image, a
 * label RecyclerView and nested layouts. inflate builds an unattached copy and passes it to bind.
 * bind must find all thirteen child IDs, in a fixed order from author to wxh_id, before it
 * constructs anything. The constructor takes every found view but keeps only the root and seven of
 * them as fields.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.RatioImageView;

public final class ItemNovelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView describe;

  @NonNull
  public final TextView number;

  /**
   * Found by ID rv_label and assigned as a RecyclerView, so if the layout puts a different view
   * type under that ID, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RatioImageView thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wordsNumber;

  public ItemNovelBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull LinearLayout bottom, @NonNull ImageView bottomThumb, @NonNull LinearLayout content,
      @NonNull TextView copy, @NonNull TextView describe, @NonNull TextView number,
      @NonNull RecyclerView rvLabel, @NonNull RatioImageView thumb, @NonNull TextView title,
      @NonNull TextView wechatName, @NonNull TextView wordsNumber, @NonNull TextView wxhId) {
    this.rootView = rootView;
    this.author = author;
    this.describe = describe;
    this.number = number;
    this.rvLabel = rvLabel;
    this.thumb = thumb;
    this.title = title;
    this.wordsNumber = wordsNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovelBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_novel, null, false));
  }

  @NonNull
  public static ItemNovelBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being checked. The thirteen checks stop at the first null, so with
    // copy and title both absent the exception names copy, which is checked earlier.
    int id;
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_thumb;
      ImageView bottomThumb = rootView.findViewById(id);
      if (bottomThumb == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.describe;
      TextView describe = rootView.findViewById(id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = rootView.findViewById(id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.thumb;
      RatioImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // wechat_name and wxh_id, like bottom, bottom_thumb, content and copy, must exist for bind
      // to succeed, and they are only passed on to the constructor.
      id = R.id.wechat_name;
      TextView wechatName = rootView.findViewById(id);
      if (wechatName == null) {
        break missingId;
      }

      id = R.id.words_number;
      TextView wordsNumber = rootView.findViewById(id);
      if (wordsNumber == null) {
        break missingId;
      }

      id = R.id.wxh_id;
      TextView wxhId = rootView.findViewById(id);
      if (wxhId == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a LinearLayout throws
      // ClassCastException only after all thirteen lookups pass.
      return new ItemNovelBinding((LinearLayout) rootView, author, bottom, bottomThumb, content,
          copy, describe, number, rvLabel, thumb, title, wechatName, wordsNumber, wxhId);
    }
    // getResourceName gives the package-qualified name of the absent ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
