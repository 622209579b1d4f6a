package com.example.gameframetool;

import android.view.View;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.base.UnlockBaseLayer;
import com.example.gameframetool.entity.EmojiIndexEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.layer.UnlockExpressionSaveImageLayer;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.ToastTool;
import com.lzy.okgo.model.Response;

public class ExpressionInfoActivity$1$1$1 extends UnlockBaseLayer.FreeHintShow{
    public final ExpressionInfoActivity$1$1 parent;
    public final com.lzy.okgo.model.Response response;
    public ExpressionInfoActivity$1$1$1(ExpressionInfoActivity$1$1 parent, final Response response){
        super();
        this.parent = parent;
        this.response = response;
    }

    /**
     * Called once per loaded picture. When savedCount reaches the picture count, it shows the
     * toast and resets to -1 (idle).
     */
    public void onImageSaved(Response response, int param, View url) {
        parent.savedCount += 1;
        if (parent.savedCount >= ((EmojiIndexEntity.List1Bean) ((HttpEntity) response.body()).getData()).getPic().size()) {
            // param -1 or 0 omits the remaining count, and otherwise param - 1 is reported, so
            // param 2 reports 1 use left.
            if (param != -1 && param != 0) {
                ToastTool.show(parent.this$1.this$0.getContext(), "图片保存成功！免费次数剩余" + (param - 1) + "次");
            } else {
                ToastTool.show(parent.this$1.this$0.getContext(), "图片保存成功！");
            }
            parent.savedCount = -1;
        }
    }

    private void saveAllImages(final int param, final Response response) {
        // Ignores a new save while a batch is still counting.
        if (parent.savedCount != -1) return;

        Api.getInstance().removeById(parent.this$1.this$0.expressionItem.getId());

        parent.savedCount = 0;
        for (String url : ((EmojiIndexEntity.List1Bean) ((HttpEntity) response.body()).getData()).getPic()) {
            MyGlide.getInstance().loadThenClick(url, parent.this$1.this$0.getContext().getWindow().getDecorView(), v -> onImageSaved(response, param, v));
        }
    }

    @Override
    public void onFreeHintShow(boolean status, int param) {
        if (status) {       //免费

            saveAllImages(param, response);

            return;
        }

        //不免费
        UnlockExpressionSaveImageLayer.openExpressionSaveImage(parent.this$1.this$0.getContext(), ((EmojiIndexEntity.List1Bean) ((HttpEntity) response.body()).getData()));
    }
}
