/*
 * Supplies a ListView with rows showing a name, a number and a picture, taken from a copy of the
 * RowItems list given at construction. getView reuses recycled row views through a ViewHolder
 * stored in the view tag. It picks the picture source from each item's path: a path containing "/"
 * is parsed as a URI, otherwise the text after the last dot names a drawable in the app's package.
 * Positions above 2 and the others run the same steps.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter{

    Context context;
    /**
     * Holds a copy of the caller's list, so later changes to that list do not appear in this
     * adapter.
     */
    ArrayList<RowItems> items = new ArrayList<RowItems>();

    /**
     * Needs a MainActivity but keeps it only as a Context, for inflating rows and reading
     * resources.
     */
    public ListAdapter(MainActivity mainContext, ArrayList<RowItems> rowItems){
        this.context = mainContext;
        items.clear();
        items.addAll(rowItems);
    }

    class ViewHolder{
        TextView name;
        TextView number;
        ImageView icon;

        private ViewHolder() {}
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only a new row view inflates the layout and looks up its three children; recycled rows
        // reuse the holder from the tag.
        if(view == null){
            view  = mInflater.inflate(R.layout.list_custom_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) view.findViewById(R.id.name);
            viewHolder.number =  (TextView) view.findViewById(R.id.number);
            viewHolder.icon = (ImageView) view.findViewById(R.id.pic);
            view.setTag(viewHolder);
        }
        else viewHolder=(ViewHolder)view.getTag();
        if(position >2){
            if(!items.get(position).getPath().contains("/")) {
                Log.e("TAG","path adapter"+items.get(position).getPath());
                Resources res = context.getResources();
                // For the path "R.drawable.face", the text after the last dot is "face", which is
                // looked up as a drawable. A path with no dot gives lastIndexOf -1, so the whole
                // path is used. An unknown name yields id 0, and getDrawable then throws
                // Resources.NotFoundException; the found drawable must also be a BitmapDrawable
                // for the cast.
                int resID = res.getIdentifier(items.get(position).getPath().toString().substring(items.get(position).getPath().toString().lastIndexOf(".") + 1), "drawable", context.getPackageName());
                Drawable drawable1 = res.getDrawable(resID);
                viewHolder.icon.setImageBitmap(((BitmapDrawable) drawable1).getBitmap());
            }
            else{
                viewHolder.icon.setImageURI(Uri.parse(items.get(position).getPath()));
            }

            viewHolder.name.setText(items.get(position).getName());
            viewHolder.number.setText(items.get(position).getNumber());
            return view;
        }
        else{
            if(!items.get(position).getPath().contains("/")) {
                Log.e("TAG","path adapter"+items.get(position).getPath());

                Resources res = context.getResources();
                int resID = res.getIdentifier(items.get(position).getPath().toString().substring(items.get(position).getPath().toString().lastIndexOf(".") + 1), "drawable", context.getPackageName());
                Drawable drawable1 = res.getDrawable(resID);
                viewHolder.icon.setImageBitmap(((BitmapDrawable) drawable1).getBitmap());
            }
            else{
                viewHolder.icon.setImageURI(Uri.parse(items.get(position).getPath()));
            }


            viewHolder.name.setText(items.get(position).getName());
            viewHolder.number.setText(items.get(position).getNumber());
            return view;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change when items move.
        return position;
    }
    /**
     * Decodes a whole byte array into a Bitmap; BitmapFactory returns null when the bytes are not
     * a decodable image.
     */
    public static Bitmap getImage(byte[] image) {
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }
}
