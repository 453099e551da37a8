/*
 * Serves ads from the app's own recommendation lists saved by AdDbo, with TjChoiceLogic choosing
 * the entries. The banner view is built once in the constructor from the banner list. The
 * interstitial holds one chosen atom, which loadTable replaces. The ad wall and point wall show
 * their lists as dialogs. Clicks open the app's URL, and a point-wall click also saves the package
 * and points so JalvatroBaseManager.onResume can pay them after install. The static helpers build
 * the recommendation dialog and the download button, which JalvatroBaseManager also uses.
 */
package com.jalvatro.base.platform;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvatro.base.conf.BaseConf;
import com.jalvatro.base.data.AdDbo;
import com.jalvatro.base.logic.TjChoiceLogic;
import com.jalvatro.base.model.TjAtom;
import com.jalvatro.base.utils.DecoderTools;
import com.jalvatro.base.utils.IoTools;

import java.io.File;
import java.util.List;

/**
 * 自有推荐平台: 网幅、插屏、广告墙与积分墙都来自在线参数中的推荐列表
 */
public class JalvatroHelper extends BaseAdHelper {

    /**
     * 积分墙中点击的应用 安装后由JalvatroBaseManager.onResume发送积分
     */
    public static final String POINT_PACKAGE = "PointPackage";
    /**
     * Points of the last clicked point-wall app, saved as a string next to POINT_PACKAGE.
     */
    public static final String POINT_VALUE = "PointValue";

    private AdDbo dbo;
    private TjChoiceLogic choiceLogic;
    private View adView;
    /**
     * Atom for the next interstitial; it stays null until loadTable finds one.
     */
    private TjAtom tableAtom;

    public JalvatroHelper(Context context) {
        super(context);
        dbo = new AdDbo(context);
        choiceLogic = new TjChoiceLogic(context);
        initAd();
        initBanner();
        initTable();
    }

    @Override
    public void initAd() {
    }

    @Override
    public void initTable() {
    }

    @Override
    public void initBanner() {
        final TjAtom atom = choiceLogic.choiceSingleAd(dbo.getBannerBin());
        if (atom == null) {
            // With nothing chosen the banner is an empty View, so getAdView still returns a view.
            adView = new View(getContext());
            return;
        }
        adView = picView(getContext(), atom);
        // picView returns null until the big image is in the cache, so the title text is used
        // instead.
        if (adView == null) {
            TextView text = new TextView(getContext());
            text.setText(atom.getTitle());
            adView = text;
        }
        // atom is final, so the listener keeps the atom chosen when the banner was built.
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(getContext(), atom.getUrl());
            }
        });
    }

    @Override
    public void loadTable() {
        tableAtom = choiceLogic.choiceSingleAd(dbo.getTableBin());
    }

    @Override
    public void showTable() {
        // Lets showTable work even without an earlier loadTable call.
        if (tableAtom == null) {
            loadTable();
        }
        if (tableAtom != null) {
            recommendDialog(getContext(), tableAtom)
                    .setPositiveButton("下载", download(getContext(), tableAtom))
                    .setNegativeButton("关闭", null).show();
            // Picks the next atom after showing, so the next call may show a different app.
            loadTable();
        }
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public void showPointWall() {
        showWall("积分墙", choiceLogic.choiceAdList(dbo.getPointBin()), true);
    }

    @Override
    public void showAdWall() {
        showWall("更多游戏", choiceLogic.choiceAdList(dbo.getWallBin()), false);
    }

    // 未安装应用的列表 点击打开链接 积分墙记下应用与积分
    private void showWall(String title, final List<TjAtom> atoms, final boolean points) {
        // A null list gives an empty dialog with only the close button.
        int size = atoms == null ? 0 : atoms.size();
        String[] items = new String[size];
        for (int i = 0; i < size; i++) {
            // Point-wall entries read like "Title +50积分"; ad-wall entries show the title alone.
            items[i] = atoms.get(i).getTitle() + (points ? " +" + atoms.get(i).getPoint() + "积分" : "");
        }
        new AlertDialog.Builder(getContext()).setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes the same list the items were built from, so positions
                        // match.
                        TjAtom atom = atoms.get(which);
                        if (points) {
                            // Overwrites any earlier click, so only the last clicked app can be
                            // paid.
                            IoTools.saveStringInPreferences(POINT_PACKAGE, atom.getPackageName(), getContext());
                            IoTools.saveStringInPreferences(POINT_VALUE, String.valueOf(atom.getPoint()), getContext());
                        }
                        openUrl(getContext(), atom.getUrl());
                    }
                })
                .setNegativeButton("关闭", null).show();
    }

    // 缓存的大图 没有缓存时为null
    private static ImageView picView(Context context, TjAtom atom) {
        // The cached file name is the part of the big-image URL after its last "/", placed under
        // the picture cache directory.
        File pic = new File(BaseConf.SAVE_PATH_PIC_CACHE + DecoderTools.getPicNameFromUrl(atom.getBigImageUrl()));
        // Only images already in the cache are shown; nothing is downloaded here.
        if (!pic.isFile())
            return null;
        ImageView image = new ImageView(context);
        image.setImageBitmap(BitmapFactory.decodeFile(pic.getPath()));
        return image;
    }

    /**
     * 推荐对话框: 应用名称 有缓存大图时显示大图
     */
    public static AlertDialog.Builder recommendDialog(Context context, TjAtom atom) {
        // The image comes from the cache only, and picView gives null when the image is not there.
        return new AlertDialog.Builder(context).setTitle(atom.getTitle()).setView(picView(context, atom));
    }

    // 对话框的下载按钮: 打开推荐应用的链接
    public static DialogInterface.OnClickListener download(final Context context, final TjAtom atom) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openUrl(context, atom.getUrl());
            }
        };
    }

    public static void openUrl(Context context, String url) {
        // If no app can handle the URL, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
