/*
 * Binds one row of a ranked list: the position number, plus the player name and score from a
 * Model. The row whose name matches the given name is highlighted. Colours are set in both
 * branches because RecyclerView reuses holders, and a row scrolled in from a highlighted one would
 * otherwise keep its highlight.
 */
package sollarix.fantasy.Tools;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import sollarix.fantasy.R;

public class BlogPostHolder extends RecyclerView.ViewHolder{
    private final TextView name_txt;
    private final TextView score_txt;
    private final TextView number_txt;
    private final LinearLayout all;
    int id_new = 0;

    public BlogPostHolder(View itemView) {
        super(itemView);

        name_txt = itemView.findViewById(R.id.name);
        score_txt = itemView.findViewById(R.id.score);
        number_txt = itemView.findViewById(R.id.number);
        all = itemView.findViewById(R.id.all);






    }
    public void setBlogPost(Model model,int position,String name) {
        // The position is shown exactly as passed; any 1-based numbering is up to the caller.
        number_txt.setText(""+position);
        String names=model.getNames();
        name_txt.setText(names);
        double score=model.getScore();
        // The score is printed as a double, so 12 shows as "12.0".
        score_txt.setText(""+score);
        // name must be non-null; the match is exact and case-sensitive.
        if(name.equals(names)){
            int highlight = ContextCompat.getColor(itemView.getContext(), R.color.dot_light_screen22);
            number_txt.setBackgroundColor(highlight);
            name_txt.setBackgroundColor(highlight);
            score_txt.setBackgroundColor(highlight);


        }
        else {
            int normal = ContextCompat.getColor(itemView.getContext(), R.color.QRCodeWhiteColor);
            number_txt.setBackgroundColor(normal);
            name_txt.setBackgroundColor(normal);
            score_txt.setBackgroundColor(normal);

        }


    }
    /**
     * Callback shape for a tap or long press on a row, given the view and its position.
     */
    public interface ClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
