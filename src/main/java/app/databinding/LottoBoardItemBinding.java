package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import net.galvalia.phoenix.R;

/**
 * One lotto board in the board list: its numbers and a remove button (view_lotto_board_item).
 */
public final class LottoBoardItemBinding {

    @NonNull
    private final View rootView;
    @NonNull
    public final RecyclerView boardRecyclerView;
    @NonNull
    public final View removeButton;

    private LottoBoardItemBinding(@NonNull View rootView, @NonNull RecyclerView boardRecyclerView, @NonNull View removeButton) {
        this.rootView = rootView;
        this.boardRecyclerView = boardRecyclerView;
        this.removeButton = removeButton;
    }

    @NonNull
    public static LottoBoardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_lotto_board_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottoBoardItemBinding bind(@NonNull View rootView) {
        RecyclerView boardRecyclerView = rootView.findViewById(R.id.boardRecyclerView);
        View removeButton = rootView.findViewById(R.id.removeButton);
        if (boardRecyclerView == null || removeButton == null) {
            throw new NullPointerException("Missing required view in view_lotto_board_item");
        }
        return new LottoBoardItemBinding(rootView, boardRecyclerView, removeButton);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }
}
