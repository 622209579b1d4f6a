package com.example.gameframetool.interfaces;

/**
 * Told by the sticker list whether the chosen sticker image may be used.
 */
public interface MakeInterface {
    void onSuccess(String imgUrl);

    void onFailure(String imgUrl);
}
