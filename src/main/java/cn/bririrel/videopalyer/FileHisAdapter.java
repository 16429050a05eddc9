/*
 * A list adapter over a List<Video> that it shares by reference with the caller, so removals the
 * caller makes show up after notifyDataSetChanged. Rows are inflated once and reused through
 * ViewHolder. Each getView fills in the text fields and asks FileCollectDao whether the video's
 * path is collected to pick the collect icon. addPhoto hands images to videos in the order they
 * arrive, and initPhoto restarts that order.
 */
package cn.bririrel.videopalyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixtato.db.FileCollectDao;
import cn.bririrel.utils.DialogUtils;
import cn.bririrel.utils.GetFileSizeUtil;
import cn.bririrel.utils.StringTools;
import cn.bririrel.videopalyer.component.LoadedImage;
import cn.bririrel.videopalyer.videofile.Video;
import cn.elvoza.bfq.R;

import java.util.ArrayList;
import java.util.List;

public class FileHisAdapter extends BaseAdapter {
	private LayoutInflater mLayoutInflater;
	private ArrayList<LoadedImage> photos;
	private Context mContext;
	int local_postion = 0;
	List<Video> listVideos;
	boolean imageChage = false;
	private boolean isCollect = false;
	public FileHisAdapter(Context context, List<Video> listVideos) {
		mLayoutInflater = LayoutInflater.from(context);
		photos = new ArrayList<LoadedImage>();
		mContext = context;
		this.listVideos = listVideos;
	}

	public void setListVideos(List<Video> listVideos) {
		this.listVideos = listVideos;
	}

	@Override
	public int getCount() {
		return listVideos.size();
	}

	public void addPhoto(LoadedImage photo) {
		photos.add(photo);
		// The nth photo added goes to the video at index n-1. For example, the third call sets the
		// image on listVideos.get(2), so photos must arrive in list order and cover no more items
		// than the list holds.
		listVideos.get(photos.size() - 1).setImage(photo);
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the Video; callers must index the list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means no recycled row is available: inflate a new row and cache its
		// child views in the tag. Otherwise reuse the cached holder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.video_list_view,
					null);

			holder.img = (ImageView) convertView.findViewById(R.id.video_img);

			holder.title = (TextView) convertView.findViewById(R.id.video_title);
			holder.time = (TextView) convertView.findViewById(R.id.video_time);
			holder.size = (TextView) convertView.findViewById(R.id.video_size);
			holder.path = (TextView) convertView.findViewById(R.id.video_path);
			holder.date = (TextView) convertView.findViewById(R.id.video_date);
			holder.collectButton = (ImageView) convertView.findViewById(R.id.btnCollectFile);
			holder.voiceImg = (ImageView)convertView.findViewById(R.id.voice_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.title.setText(listVideos.get(position).getTitle());
		holder.time.setText("时长:"+StringTools.fromTimeToString(listVideos.get(position).getDuration()));
		
			
		holder.voiceImg.setVisibility(View.VISIBLE);
		holder.img.setVisibility(View.VISIBLE);
		holder.voiceImg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.icon));
		
		holder.size.setText(GetFileSizeUtil.getInstance().FormetFileSize(listVideos.get(position).getSize()));
		holder.path.setText(listVideos.get(position).getPath());
		long dt = 0;
		try {
			// The date string is read as seconds and multiplied by 1000 below. Text that does not
			// parse leaves dt at 0, which passes 0 ms on.
			dt = Long.valueOf(listVideos.get(position).getDate());
		} catch (Exception e) {
		}
		// Opens a DAO for every row bound, to choose between the pressed and normal collect icon
		// by path.
		FileCollectDao fileCollectDao = new FileCollectDao(mContext);
		if (fileCollectDao.hasVsetIdInfo(listVideos.get(position).getPath())) {
			holder.collectButton.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.xdh_collect_p_1));
		}else {
			holder.collectButton.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.xdh_collect_1));
		}
		fileCollectDao.close();
		// The button is then hidden, so rows never show it, although its icon and click listener
		// are still set.
		holder.collectButton.setVisibility(View.GONE);
		holder.date.setText(StringTools.getTimeWebHisStringN(dt * 1000));
		//收藏
		holder.collectButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				FileCollectDao dianboCollectionDao = new FileCollectDao(mContext);
				if (dianboCollectionDao.hasVsetIdInfo(listVideos.get(position).getPath())) {
					dianboCollectionDao.deleteVsetIdInfo(listVideos.get(position).getPath());
					DialogUtils.getInstance().showToast(mContext, "取消收藏");
				}else {
					dianboCollectionDao.addInfo(listVideos.get(position));
					DialogUtils.getInstance().showToast(mContext, "收藏成功");
				}
				
				dianboCollectionDao.close();
				FileHisAdapter.this.notifyDataSetChanged();
			}
		});
		return convertView;
	}

	public final class ViewHolder {
		public ImageView img;
		public TextView title;
		public TextView time;
		public TextView size;
		public TextView path;
		public TextView date;
		public ImageView collectButton;
		public ImageView voiceImg;
	}

	public void initPhoto() {
		photos.clear();
	}
	
	public void setIsCollect(){
		isCollect =true;
	}
}
