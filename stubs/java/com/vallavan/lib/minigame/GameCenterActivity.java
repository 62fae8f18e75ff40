// Stand-in for the mini-game SDK (an engine, not rebuilt): the game-center screen; the engine and its game catalogue are not here, so it shows an empty state.
package com.vallavan.lib.minigame;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class GameCenterActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setText("小游戏");
        title.setTextSize(18);
        TextView empty = new TextView(this);
        empty.setText("暂无游戏");
        root.addView(title);
        root.addView(empty);
        setContentView(root);
    }
}
