/*
 * A RecyclerView adapter shows one row per recorded chunk, sorted by chunk name, which is a
 * millisecond timestamp shown as a date. Each row lets the user delete the chunk's files or queue
 * the chunk for upload. Uploads run one chunk at a time as a chain of callbacks: getListAndUpload
 * picks the first step, ImageUploading (low-quality mode only) sends images, uploadCSVfile sends
 * the CSV, and VideoUploading sends the video directly or through compressLowVideo. chunkAPICall
 * and uploadDetails then report to the server and re-enter the chain. The steps share the queue,
 * the isUploadingStart flag, mList and repositoryChunk, and each step re-reads the repository for
 * pending records.
 */
package com.dk.safetyeye.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.safetyeye.Database.Model.ChunkModel;
import com.dk.safetyeye.Database.Model.ImageModel;
import com.dk.safetyeye.Database.Model.RecordVideoModel;
import com.dk.safetyeye.Database.RepositoryChunk;
import com.dk.safetyeye.R;
import com.dk.safetyeye.activity.MainActivity;
import com.dk.safetyeye.interfaces.DataInsertListener;
import com.dk.safetyeye.interfaces.UploadCSVListener;
import com.dk.safetyeye.interfaces.UploadImageListener;
import com.dk.safetyeye.interfaces.UploadVideoFileListener;
import com.dk.safetyeye.modelclass.AllVideoSetupModel;
import com.dk.safetyeye.modelclass.ChunkVideoAPIResponce;
import com.dk.safetyeye.retrofit.ApiClient;
import com.dk.safetyeye.retrofit.RetrofitCallbacks;
import com.dk.safetyeye.utils.SharedPre;
import com.dk.safetyeye.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.dalvolin.videocompressor.VideoCompress;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecordVideoAdapter extends RecyclerView.Adapter<RecordVideoAdapter.ViewHolder> {
    private static final String TAG = "TAG";
    /**
     * Read once in the constructor; sent as the device id to both the chunk API and the
     * video-details API.
     */
    String android_id;
    /**
     * Rebuilt after each successful video upload and handed to uploadDetails.
     */
    HashMap<String, Object> videoDetailsMap;
    /**
     * Absolute path of the source video now being compressed, or empty when no compression is
     * running.
     */
    private String currentlyCompress = "";
    String CompressionPath = "";
    /**
     * Assigned in onBindViewHolder, so it is null until the first row is bound; the delete and
     * upload paths both depend on it.
     */
    RepositoryChunk repositoryChunk;


    /**
     * Set by the first upload click and cleared only in uploadDetails' success handler; while
     * true, deletes are refused and further upload clicks only join the queue.
     */
    Boolean isUploadingStart=false;
    /**
     * Chunk ids in click order; index 0 is the chunk whose chain is running, and entries leave
     * only in uploadDetails.
     */
    ArrayList<String> queue=new ArrayList<>();
    /**
     * The constructor replaces this initial list with the caller's list object, so rows added or
     * removed here change that same list.
     */
    ArrayList<RecordVideoModel> mList = new ArrayList<>();

    public RecordVideoAdapter(ArrayList<RecordVideoModel> mList, Context context) {
        this.mList = mList;
        android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Replaces the row whose chunk name matches, or appends a new row, then re-sorts and refreshes
     * every row. For example, rows named 1700000000000 and 1700000005000 plus an update named
     * 1700000005000 replace index 1, while an update named 1699999990000 is appended and then
     * sorted to the front.
     */
    public void UpdateList(RecordVideoModel recordVideoModel) {


        // An empty list skips the search and simply takes the new row.
        if (mList.size() != 0) {

            boolean isChunkExist = false;
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getChunkName().equals(recordVideoModel.getChunkName())) {
                    mList.set(i, recordVideoModel);
                    notifyItemChanged(i);
                    isChunkExist = true;
                    break;
                }

            }

            if (!isChunkExist) {
                mList.add(recordVideoModel);


            }

        } else {
            mList.add(recordVideoModel);
        }

        // String comparison, so the order matches time order only while all names have the same
        // number of digits.
        Collections.sort(mList, new Comparator<RecordVideoModel>() {
            @Override
            public int compare(RecordVideoModel imageModel, RecordVideoModel t1) {
                return imageModel.getChunkName().compareTo(t1.getChunkName());
            }
        });
        notifyDataSetChanged();

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_record_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A fresh repository with a no-op insert listener is made on every bind; the single field
        // is shared by every row and by the upload chain, so the most recent bind's instance is
        // the one used.
        repositoryChunk = new RepositoryChunk(holder.itemView.getContext(), new DataInsertListener() {
            @Override
            public void dataInsert(boolean b) {

            }
        });
        RecordVideoModel data = mList.get(position);


        // Rows whose chunk is queued are forced into the uploading state, so a row rebound during
        // an upload still shows progress. The model itself is changed, not just the view.
        for (int i = 0; i < queue.size(); i++) {

            if (data.getChunkId().equals(queue.get(i))) {
                data.setUpload(true);
            }


        }

        Log.e(TAG, "Is uploading: " + data.getUpload());

        // While uploading, the progress text replaces both action icons, so the row can't be
        // deleted or queued twice.
        if (data.getUpload()) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivUpload.setVisibility(View.GONE);

        } else {
            holder.progressBar.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.ivUpload.setVisibility(View.VISIBLE);

        }

        // Display index is 1-based.
        holder.indexNo.setText(String.valueOf(position + 1));
        // The chunk name must parse as a long; convertDate throws on anything else.
        holder.chunkName.setText(convertDate(data.getChunkName(), "dd/MM/yyyy HH:mm:ss"));
        holder.totalVideo.setText(data.getTotalVideoSize());
        holder.uploadVideo.setText(data.getUplodeVideoCount());

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Deletion is blocked while any chunk is uploading, not only this one.
                if(!isUploadingStart) {
                    // The position passed here is the one captured at bind time.
                    getAllImageVideoAndCsv(data.getChunkId(), data, position);
                }else
                {
                    Toast.makeText(holder.itemView.getContext(),"Please wait Some video is uploading.....",Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The first click starts the chain at the queue head. Later clicks only append their chunk
        // id; uploadDetails starts the next head when the current chunk finishes.
        holder.ivUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isUploadingStart) {
                    isUploadingStart=true;
                    holder.ivDelete.setVisibility(View.GONE);
                    holder.ivUpload.setVisibility(View.GONE);
                    queue.add(data.getChunkId());
                    holder.progressBar.setVisibility(View.VISIBLE);
                    // The row's context is cast to Activity, so the list must be hosted directly
                    // by an Activity.
                    getListAndUpload(queue.get(0), (Activity) holder.itemView.getContext());
                } else {
                    holder.ivDelete.setVisibility(View.GONE);
                    holder.ivUpload.setVisibility(View.GONE);
                    queue.add(data.getChunkId());
                    holder.progressBar.setVisibility(View.VISIBLE);
                }




            }
        });
    }

    /**
     * Images and CSVs go first; the video step last, since it is the one that removes the row and
     * the chunk record.
     */
    private void getAllImageVideoAndCsv(String chunkId, RecordVideoModel data, int position) {

        getAllImageAndDelete(chunkId);

        getAllCsvAndDelete(chunkId);

        getAllVideoAndDelete(chunkId, data, position);

    }

    /**
     * Only the files are deleted here; the CSV records stay until the video step deletes the chunk
     * record. Sorting by date only changes the order in which the files are deleted.
     */
    private void getAllCsvAndDelete(String chunkId) {
        List<ChunkModel> modelChunkList = repositoryChunk.getnotUploadCsv(chunkId);

        if (modelChunkList.size() != 0) {
            Collections.sort(modelChunkList, new Comparator<ChunkModel>() {
                @Override
                public int compare(ChunkModel imageModel, ChunkModel t1) {
                    return imageModel.getDate().compareTo(t1.getDate());
                }
            });

            for (int i = 0; i < modelChunkList.size(); i++) {

                File chunkFile = new File(modelChunkList.get(i).getCsvurl());
                chunkFile.delete();


            }
        }
    }

    /**
     * Deletes each pending video file and removes the row and chunk record after the last one.
     * Example: with three pending videos and two rows, three files are deleted and at i = 2 the
     * record is deleted and the row removed. If the chunk has no pending videos, nothing here runs
     * and the row stays.
     */
    private void getAllVideoAndDelete(String chunkId, RecordVideoModel data, int position) {
        List<ChunkModel> modelChunkList = repositoryChunk.getnotUploadVideo(chunkId);

        if (modelChunkList.size() != 0) {
            Collections.sort(modelChunkList, new Comparator<ChunkModel>() {
                @Override
                public int compare(ChunkModel imageModel, ChunkModel t1) {
                    return imageModel.getDate().compareTo(t1.getDate());
                }
            });

            for (int i = 0; i < modelChunkList.size(); i++) {

                File chunkFile = new File(modelChunkList.get(i).getVideourl());
                chunkFile.delete();


                // With a single row, the list is cleared on the first pass. Later passes then see
                // size 0 and reach the last-index branch, where the row removal finds nothing.
                if (mList.size() == 1) {

                    repositoryChunk.deleteChunkRecordChunkId(chunkId);
                    mList.remove(data);
                    mList.clear();
                    notifyDataSetChanged();

                } else if (i == modelChunkList.size() - 1) {
                    repositoryChunk.deleteChunkRecordChunkId(chunkId);
                    mList.remove(data);
                    notifyDataSetChanged();

                }
            }
        }
    }

    /**
     * The parameter is a chunk id; every pending image file of that chunk is deleted, and its
     * records are left in place.
     */
    private void getAllImageAndDelete(String folder_Name) {

        List<ImageModel> modelListImage = repositoryChunk.getnotUploadImage(folder_Name);

        if (modelListImage.size() != 0) {
            Collections.sort(modelListImage, new Comparator<ImageModel>() {
                @Override
                public int compare(ImageModel imageModel, ImageModel t1) {
                    return imageModel.getDate().compareTo(t1.getDate());
                }
            });


            for (int i = 0; i < modelListImage.size(); i++) {

                File imageFile = new File(modelListImage.get(i).getImageurl());

                imageFile.delete();


            }
        }
    }


    @Override
    public int getItemCount() {

        // Logged on every call, and RecyclerView calls this often.
        Log.e(TAG, "getItemCount: " + mList.size());
        return mList.size();
    }


    /**
     * progressBar is a TextView shown or hidden as the upload indicator.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView indexNo, chunkName, totalVideo, uploadVideo;
        private final ImageView ivDelete, ivUpload;
        private final TextView progressBar;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            indexNo = itemView.findViewById(R.id.tv_index);
            chunkName = itemView.findViewById(R.id.tv_chunk_name);
            totalVideo = itemView.findViewById(R.id.tv_total_video_size);
            uploadVideo = itemView.findViewById(R.id.tv_uploaded_video_count);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            ivUpload = itemView.findViewById(R.id.iv_upload);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }

    /**
     * Formats a millisecond count in the device's default time zone; a non-numeric string throws
     * NumberFormatException from Long.parseLong.
     */
    public static String convertDate(String dateInMilliseconds, String dateFormat) {
        return DateFormat.format(dateFormat, Long.parseLong(dateInMilliseconds)).toString();
    }

    ///upload files

    public void getListAndUpload(String chunkId, Activity context) {
        // Entry point for the queue head. Without a network it re-calls itself after 60,000 ms
        // (one minute) on the calling thread's looper. In low-quality mode images go first. In
        // high-quality mode images are skipped and the CSV of the chunk's first not-uploaded video is
        // next. If no such video exists, nothing further runs.
        if (Utils.isNetworkAvailable(context)) {


        // A static setting in MainActivity: false means low quality, which uploads images and
        // compresses the video.
        if(!MainActivity.Video_upload_quality) {
            ImageUploading(chunkId, context);
        }else
        {
            // The first record the repository returns is used, without sorting, and its video id
            // selects the CSV.
            List<ChunkModel> modelChunkList = repositoryChunk.getnotUploadVideo(chunkId);

            if(modelChunkList.size()!=0)
            {
                uploadCSVfile(chunkId,context,modelChunkList.get(0).video_id);


            }
        }
        }else
        {

            Toast.makeText(context, "No network available, please check your WiFi or Data connection",Toast.LENGTH_SHORT).show();
            // new Handler() binds to the looper of the calling thread, so the retry runs there a
            // minute later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getListAndUpload(chunkId,context);
                }
            },60000);
        }
    }
    /**
     * Uploads the oldest image, by date, for the chunk's first pending video, then calls itself again. On
     * failure it retries the same image at once. When no images are left it moves on to the CSV.
     * If the oldest image is already flagged or its file is missing, the chain stops here.
     */
    public void ImageUploading(String chunkId, Activity context){

        // Images are fetched only for the chunk's first pending video, so each pass through the
        // chain handles one video.
        List<ChunkModel> modelChunkList = repositoryChunk.getnotUploadVideo(chunkId);

        if(modelChunkList.size()!=0) {


            List<ImageModel> modelListImage = repositoryChunk.getnotUploadImage(chunkId, modelChunkList.get(0).video_id);
            Log.e(TAG, "image uploading method called size:" + modelListImage.size());

            if (modelListImage.size() != 0) {
                Collections.sort(modelListImage, new Comparator<ImageModel>() {
                    @Override
                    public int compare(ImageModel imageModel, ImageModel t1) {
                        return imageModel.getDate().compareTo(t1.getDate());
                    }
                });


                // After sorting by date, index 0 is the oldest image.
                ImageModel mainModel = modelListImage.get(0);


                File file = new File(mainModel.getImageurl());


                if (!mainModel.isUploadImage()) {


                    if (file.exists()) {



                        if(Utils.isNetworkAvailable(context)) {
                            try {


                                // On success the image status is recorded, the image is flagged,
                                // the local file is deleted and the method calls itself to take
                                // the next oldest image.
                                Utils.uploadImage(file, mainModel.getChunk_id(), mainModel, new UploadImageListener() {
                                    @Override
                                    public void onUploadImageSuccess(String imageResponse) {
                                        Log.e(TAG, "Successfully image uploaded:listener call:" + imageResponse);

                                        try {

                                            // The status is written against the image's chunk
                                            // model id together with the chunk id.
                                            repositoryChunk.updateImageStatus(String.valueOf(mainModel.chunk_model_id),chunkId,Utils.Success);

                                            repositoryChunk.updateImage(mainModel.getId(), true);
                                            file.delete();
                                            ImageUploading(chunkId, context);

                                        } catch (Exception e) {

                                            // Even when a repository update throws, the chain goes
                                            // on, so the same image may be sent again.
                                            Log.e(TAG, "uploadFile image ============>> :  " + e.getMessage());
                                            ImageUploading(chunkId, context);
                                        }



                                    }

                                    @Override
                                    public void onUploadImageFail(String exc) {

                                        // The retry has no delay, so a server that keeps failing
                                        // is called again at once and indefinitely.
                                        ImageUploading(chunkId, context);
                                    }
                                });
                            } catch (Exception e) {
                                // An exception thrown before the upload starts is only logged, and
                                // no later step runs.
                                Log.e(TAG, "run: Upload Image ==>" + e.getMessage());
                            }
                        }else
                        {
                            Toast.makeText(context, "No network available, please check your WiFi or Data connection",Toast.LENGTH_SHORT).show();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ImageUploading(chunkId,context);
                                }
                            },60000);
                        }

                    } else
                        Log.e(TAG, "run:image File is not exists");


                }

            } else {
                // With no images left for this video, the chain moves to that video's CSV.
                uploadCSVfile(chunkId,context,modelChunkList.get(0).video_id);

            }

        }
    }

    /**
     * A null record ends the chain. A CSV already flagged as uploaded goes straight to the video.
     * An upload failure is logged and retried at once.
     */
    private void uploadCSVfile(String chunkId, Activity context,String videoCode) {

        // One record is looked up by chunk id and video id.
        ChunkModel chunkModel = repositoryChunk.getnotUploadCsv(chunkId, videoCode);
        Log.e(TAG, "run: csv chunk list size " + chunkModel);
        if (chunkModel != null) {
            Log.e(TAG, "CSVUploading:  loop " + chunkModel.isUploadCsv());

            if (!chunkModel.isUploadCsv()) {

                File file = new File(chunkModel.getCsvurl());



                // A missing CSV file is only logged, and nothing later in the chain runs for this
                // chunk.
                if (file.exists()) {


                    if(Utils.isNetworkAvailable(context)) {

                        Utils.uploadCSVFile(file, chunkModel.getChunk_id(), chunkModel,
                                new UploadCSVListener() {
                                    @Override
                                    public void onUploadCSVSuccess(String csvResponse) {
                                        Log.e(TAG, "csv chunk uploaded successfully:" + csvResponse);

                                        // The CSV is flagged first; the same record then drives
                                        // the video upload.
                                        repositoryChunk.updateChunkCSV(chunkModel.getId(), true);
                                        VideoUploading(chunkId, context, chunkModel);

                                    }

                                    @Override
                                    public void onUploadCSVFail(String response) {
                                        Log.e(TAG, "csv chunk upload failed:" + response);
                                        uploadCSVfile(chunkId, context, videoCode);
                                    }
                                });
                    }
                    else{

                        Toast.makeText(context, "No network available, please check your WiFi or Data connection",Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                uploadCSVfile(chunkId,context,videoCode);
                            }
                        },60000);

                        Log.e(TAG, "no internet connection");
                    }

                } else {
                    Log.e(TAG, "run: CSV File is not exists ");

                }

            } else {
                VideoUploading(chunkId, context, chunkModel);
            }
        }

    }

    /**
     * Uploads one video record. A null record sends control back to getListAndUpload, and a record
     * already flagged as uploaded ends here with no further call. High quality streams the file as
     * it is, and low quality compresses it first.
     */
    public void VideoUploading(String chunkId, Activity context, ChunkModel chunkModel) {

       if(chunkModel!=null) {


           File file = new File(chunkModel.getVideourl());
           Log.e(TAG, "is upload video :" + chunkModel.isUploadVideo() + ":video id:" + chunkModel.getVideo_id());


           if (!chunkModel.isUploadVideo()) {

               if (file.exists()) {

                   if (Utils.isNetworkAvailable(context)) {
                       if (MainActivity.Video_upload_quality) {
                           Log.e(TAG, "video upload direct call");
                           Utils.uploadVideoStream(
                                   context, file, chunkModel.getChunk_id(), chunkModel, new UploadVideoFileListener() {
                                       @Override
                                       public void onUploadVideoSuccess(String videoResponse) {


                                           Log.e(TAG, "video uploaded successfully listener:" + videoResponse);
                                           // Video details are sent only when both start and end
                                           // times are non-zero; otherwise uploadDetails never
                                           // runs for this video.
                                           if (chunkModel.start_time != 0 && chunkModel.end_time != 0) {

                                               videoDetailsMap = new HashMap<>();
                                               videoDetailsMap.put("device_id", android_id);
                                               videoDetailsMap.put("video_length", timeDifference(chunkModel.end_time, chunkModel.start_time));
                                               videoDetailsMap.put("folder_name", chunkModel.chunk_id);

                                               uploadDetails(videoDetailsMap, chunkModel, context, chunkId);


                                           }

                                           // The video is flagged as uploaded right after the
                                           // upload succeeds, whether or not the details were
                                           // sent.
                                           repositoryChunk.updateChunkVideo(chunkModel.getId(), true);

                                           // The recording settings are copied from MainActivity's
                                           // static fields, converted to strings, and serialised
                                           // to JSON for the chunk API's description field.
                                           AllVideoSetupModel setupModel = new AllVideoSetupModel();
                                           setupModel.setChunk_Size(String.valueOf(MainActivity.Chunk_Size));
                                           setupModel.setFrames_per_second(String.valueOf(MainActivity.Frames_per_second));
                                           setupModel.setGPS_and_direction_information_upload_frequency(String.valueOf(MainActivity.GUF));
                                           setupModel.setHigh_resolution_image_upload_frequency(String.valueOf(MainActivity.High_resolution_image_upload_frequency));
                                           setupModel.setRecordVideoWithHighResolution(String.valueOf(MainActivity.Video_upload_quality));
                                           setupModel.setReport_Video_Limitation(String.valueOf(MainActivity.Report_Video_Limitation));


                                           String json = new Gson().toJson(setupModel);

                                           String lastShareVideoName = SharedPre.getVideoName();

                                           Log.e(TAG, "onUploadVideoSuccess: JSON  " + json);


                                           // The chunk API is skipped when this name equals the
                                           // one stored after the last 200 response. A 200 stores
                                           // the name. Any answer re-enters getListAndUpload for
                                           // the same chunk.
                                           if (!(chunkModel.getVideo_id() + ".mp4").equals(lastShareVideoName)) {
                                               Log.e(TAG, "API Call : " + chunkModel.getVideo_id() + ".mp4");

                                               // When offline, no retry is scheduled here.
                                               if (Utils.isNetworkAvailable(context)) {
                                                   chunkAPICall(chunkModel.getChunk_id(), chunkModel.getVideo_id() + ".mp4",
                                                           json, android_id, chunkId, context);
                                               } else {
                                                   Log.e(TAG, "no internet conenctino");

                                               }
                                           }


                                       }

                                       @Override
                                       public void onUploadVideoFail(String videoResponse) {
                                           Log.e(TAG, "video uploading fail listener:" + videoResponse);
                                           // The same record is retried at once, with no delay.
                                           VideoUploading(chunkId, context, chunkModel);
                                       }
                                   });


                       } else {
                           // Skips starting a second compression of the file already being
                           // compressed. currentlyCompress is cleared when the compression ends.
                           if (!currentlyCompress.equals(file.getAbsolutePath())) {
                               Log.e(TAG, "video upload video file path :" + file.getAbsolutePath());
                               compressLowVideo(file, chunkModel.getChunk_id(), chunkModel, context, chunkId);
                           } else {
                               Log.e(TAG, "video upload compress call: file in compress:");
                           }
                       }

                   } else {
                       Toast.makeText(context, "No network available, please check your WiFi or Data connection", Toast.LENGTH_SHORT).show();
                       new Handler().postDelayed(new Runnable() {


                           @Override
                           public void run() {
                               VideoUploading(chunkId, context, chunkModel);
                           }
                       }, 60000);
                   }
               } else {
                   Log.e(TAG, "video not exist:" + chunkModel.getVideo_id());
               }
           }


       }else
       {
           getListAndUpload(chunkId,context);
       }

    }

    /**
     * Formats end minus start as hours:minutes:seconds with no zero padding, and the hours wrap at
     * 24. Example: end 3,725,000 and start 0 give 3725 s, so ssec = 5, mmin = 62 % 60 = 2, hhour =
     * 1, giving "1:2:5". An end before the start gives negative fields.
     */
    public String timeDifference(long android_time, long old_time) {

        long msec = android_time - old_time;
        long ssec = (msec / 1000) % 60;
        long mmin = (msec / (60 * 1000)) % 60;
        long hhour = (msec / (60 * 60 * 1000)) % 24;


        return hhour + ":" + mmin + ":" + ssec;
    }

    /**
     * On success, once no video of the chunk is left to upload, this removes matching rows and
     * queue entries, clears isUploadingStart and deletes the chunk record, then starts the new queue
     * head if there is one. Until then the chunk API's answer moves on to the chunk's next video.
     */
    private void uploadDetails(HashMap<String, Object> videoDetailsMap, ChunkModel chunkModel, Activity context, String chunkId) {

        RetrofitCallbacks<JsonElement> callback = new RetrofitCallbacks<JsonElement>(
                context, true) {
            @Override
            public void onSuccess(retrofit2.Response<JsonElement> response) {
                Log.e(TAG, "onSuccess: " + response.message());

                try {
                    // The early return leaves the row, the queue and isUploadingStart untouched
                    // while any video is still pending.
                    if (!repositoryChunk.getnotUploadVideo(chunkId).isEmpty()) {
                        return;
                    }
                    // Removes this chunk's row or rows from the list that is displayed.
                    for (int i = 0; i < mList.size(); i++) {

                        if(chunkId.equals(mList.get(i).getChunkId()))
                            {
                                mList.remove(i);
                            }
                    }
                    for(int j=0; j<queue.size();j++)
                    {
                        if(chunkId.equals(queue.get(j)))
                        {
                            queue.remove(j);
                        }
                    }


                    // The status is stored under the record's chunk_id, while the delete below
                    // uses the queue's chunkId.
                    repositoryChunk.updateApiStatus(chunkModel.chunk_id,Utils.Success);
                    isUploadingStart=false;
                    repositoryChunk.deleteChunkRecordChunkId(chunkId);
                    // Starts the chain for the next queued chunk, if there is one.
                    if(queue.size()>0)
                    getListAndUpload(queue.get(0),context);
                    notifyDataSetChanged();

                    Log.e(TAG, "Last APi Call Successfully: ");


                } catch (Exception e) {

                    Log.e(TAG, "onSuccess: API CALL +++++>  " + e.getMessage());

                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable throwable) {
                // A failure is only logged; this handler does not resume the chain.
                super.onFailure(call, throwable);
                Log.e(TAG, "onFailure: " + throwable.getMessage());
            }

        };

        // The request is asynchronous; the handlers above run when the response arrives.
        Call<JsonElement> call = ApiClient.getApiInterface().UploadVideoDetails(videoDetailsMap);
        call.enqueue(callback);


    }

    /**
     * Sends the folder name, video file name and device id, with the settings JSON under the
     * description key.
     */
    private void chunkAPICall(String chunk_folder_name, String chunk_video_name, String chunk_video_json, String android_id, String chunkId, Activity context) {

        HashMap<String, String> map = new HashMap<>();
        map.put("description", chunk_video_json);
        ApiClient.getApiInterface().ChunkVideoAPI(chunk_folder_name, chunk_video_name, map, android_id).enqueue(new Callback<ChunkVideoAPIResponce>() {
            @Override
            public void onResponse(Call<ChunkVideoAPIResponce> call, Response<ChunkVideoAPIResponce> response) {

                try {
                    if (response != null) {


                        if (response.code() == 200) {

                            Log.e(TAG, "API Call Successfully: ");
                            SharedPre.setVideoName(chunk_video_name);
                            Log.e(TAG, "shared pref. get video name:" + SharedPre.getVideoName());
                            // getListAndUpload re-reads the repository, so the chain picks up the
                            // chunk's next pending video.
                            getListAndUpload(chunkId, context);


                        } else {

                            Log.e(TAG, "response code: " + response.code());
                            // A non-200 code does not store the name, so the next success for this
                            // video calls the chunk API again.
                            getListAndUpload(chunkId, context);
                        }
                    } else {
                        // A null response ends the chain for this chunk.
                        Log.e(TAG, "Response Null  : ");
                    }

                } catch (Exception e) {
                    Log.e(TAG, "Exception : " + e.getMessage().toString());

                }


            }

            @Override
            public void onFailure(Call<ChunkVideoAPIResponce> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                // A network failure also re-enters the chain for the same chunk.
                getListAndUpload(chunkId, context);
            }
        });
    }

    /**
     * Compresses at low quality into the cache directory, then streams the result and follows the
     * same success steps as the direct upload.
     */
    private void compressLowVideo(File file, String chunk_id, ChunkModel chunkModel, Activity context, String chunkId) {


        Log.e(TAG, "compressLowVideo: VIDEO COMPRESS START____________________");


        // The current time in milliseconds makes each compression write a new file in the app
        // cache directory. It is deleted once its upload ends.
        String outputfile = "compress_" + System.currentTimeMillis() + ".mp4";
        // Set before compression starts, so VideoUploading won't start a second compression of
        // this source file.
        currentlyCompress = file.getAbsolutePath();
        String outputfilewithPath = context.getCacheDir().toString() + "/" + outputfile;
        VideoCompress.compressVideoLow(file.getAbsolutePath(), outputfilewithPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                Log.e(TAG, "onStart: Compress Video");

            }

            @Override
            public void onSuccess(String path) {
                Log.e(TAG, "onSuccess:  Compress Video" + path);
                Log.e(TAG, "compressLowVideo: VIDEO COMPRESS STOP____________________");
                // Stores the path of the last compressed output.
                CompressionPath = path;
                currentlyCompress = "";
                File file1 = new File(CompressionPath);
                Log.e(TAG, "video upload compress call");
                Utils.uploadVideoStream(context, file1, chunkModel.getChunk_id(), chunkModel, new UploadVideoFileListener() {
                    @Override
                    public void onUploadVideoSuccess(String videoResponse) {
                        Log.e(TAG, "video uploaded successfully listener:" + videoResponse);
                        // Only the compressed copy is deleted; the source video stays on disk.
                        file1.delete();

                        if (chunkModel.start_time != 0 && chunkModel.end_time != 0) {


                            videoDetailsMap = new HashMap<>();
                            videoDetailsMap.put("device_id", android_id);
                            videoDetailsMap.put("video_length", timeDifference(chunkModel.end_time, chunkModel.start_time));
                            videoDetailsMap.put("folder_name", chunkModel.chunk_id);
                            uploadDetails(videoDetailsMap, chunkModel,context,chunkId);

                        }

                        // As on the direct path, the record is flagged as uploaded right after the
                        // upload succeeds.
                        repositoryChunk.updateChunkVideo(chunkModel.getId(), true);

                        AllVideoSetupModel setupModel = new AllVideoSetupModel();
                        setupModel.setChunk_Size(String.valueOf(MainActivity.Chunk_Size));
                        setupModel.setFrames_per_second(String.valueOf(MainActivity.Frames_per_second));
                        setupModel.setGPS_and_direction_information_upload_frequency(String.valueOf(MainActivity.GUF));
                        setupModel.setHigh_resolution_image_upload_frequency(String.valueOf(MainActivity.High_resolution_image_upload_frequency));
                        setupModel.setRecordVideoWithHighResolution(String.valueOf(MainActivity.Video_upload_quality));
                        setupModel.setReport_Video_Limitation(String.valueOf(MainActivity.Report_Video_Limitation));


                        String json = new Gson().toJson(setupModel);

                        String lastShareVideoName = SharedPre.getVideoName();

                        Log.e(TAG, "onUploadVideoSuccess: JSON  " + json);




                        if (!(chunkModel.getVideo_id() + ".mp4").equals(lastShareVideoName)) {
                            Log.e(TAG, "API Call : " + chunkModel.getVideo_id() + ".mp4");

                            if (Utils.isNetworkAvailable(context)) {
                                // Here the record's chunk id is passed as the chunk id that the
                                // chunk API's handler re-enters the chain with.
                                chunkAPICall(chunkModel.getChunk_id(), chunkModel.getVideo_id() + ".mp4",
                                        json, android_id, chunk_id, context);
                            } else {
                                Log.e(TAG, "no internet conenctino");

                            }
                        }
                    }

                    @Override
                    public void onUploadVideoFail(String videoResponse) {
                        Log.e(TAG, "video uploading fail listener:" + videoResponse);
                        file1.delete();
                        // currentlyCompress was already cleared on success, so this retry
                        // compresses the source again into a new cache file.
                        VideoUploading(chunk_id, context, chunkModel);
                    }
                });



            }

            @Override
            public void onFail() {
                Log.e(TAG, "onFail: Compress Video");
                // As after a failed upload, the file is compressed again.
                currentlyCompress = "";
                VideoUploading(chunk_id, context, chunkModel);
            }

            @Override
            public void onProgress(float percent) {

            }
        });

    }



    /**
     * Ids are simply positions, so they change whenever rows move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
