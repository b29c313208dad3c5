/*
 * Lists recordings whose upload is still pending, with the number of uploaded chunks for each. One
 * observer watches the pending API status rows, and every change discards the current chunk
 * observers and creates one observer per pending row for that row's chunks. Each chunk callback
 * sends one RecordVideoModel to the adapter, and the "no data" text replaces the list when nothing
 * is pending.
 */
package com.dk.safetyeye.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.safetyeye.Database.Model.ApiStatusModel;
import com.dk.safetyeye.Database.Model.ChunkModel;
import com.dk.safetyeye.Database.Model.RecordVideoModel;
import com.dk.safetyeye.Database.RepositoryChunk;
import com.dk.safetyeye.R;
import com.dk.safetyeye.adapters.RecordVideoAdapter;
import com.dk.safetyeye.interfaces.DataInsertListener;

import java.util.ArrayList;
import java.util.List;

public class RecordVideoActivity extends AppCompatActivity {
    /**
     * These are shared by all chunk callbacks and hold the values from the last chunk each
     * callback looked at.
     */
    String chunkName,chunkId,totalVideoSize;
    ArrayList<RecordVideoModel> arrayList;
    RecordVideoAdapter recordVideoAdapter;
    private RepositoryChunk repositoryChunk;
    RecyclerView rvRecordVideo;
    TextView nodatafound;
    /**
     * Shared by all chunk callbacks; each callback resets it before counting, so it is only
     * meaningful within a single callback run.
     */
    int uplodeVideoCount = 0;
    /**
     * Kept so that the next pending-list change can detach these observers.
     */
    List<LiveData<List<ChunkModel>>> chunkLiveDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_video);
        rvRecordVideo = findViewById(R.id.rv_record_video);
        nodatafound = findViewById(R.id.tv_nodataFound);
        initAll();

    }

    private void initAll() {
        arrayList = new ArrayList<>();
        recordVideoAdapter = new RecordVideoAdapter(arrayList,RecordVideoActivity.this);
        rvRecordVideo.setAdapter(recordVideoAdapter);
        // The insert callback does nothing here, because this screen only reads data.
        repositoryChunk = new RepositoryChunk(RecordVideoActivity.this, new DataInsertListener() {
            @Override
            public void dataInsert(boolean status) {

            }
        });

        // Each change to the pending list replaces the chunk observers with one for every pending
        // row.
        repositoryChunk.getPendingApiCallLiveDataList().observe(RecordVideoActivity.this, new Observer<List<ApiStatusModel>>() {
            @Override
            public void onChanged(List<ApiStatusModel> apiStatusModels) {
                // Detaching first stops each pending-list change from stacking a second observer
                // on every chunk list.
                for (LiveData<List<ChunkModel>> chunkLiveData : chunkLiveDataList) {
                    chunkLiveData.removeObservers(RecordVideoActivity.this);
                }
                chunkLiveDataList.clear();
                if (apiStatusModels.size() > 0) {
                    nodatafound.setVisibility(View.GONE);
                    rvRecordVideo.setVisibility(View.VISIBLE);
                    // The adapter's backing list is emptied so its rows are rebuilt from the new
                    // pending list.
                    arrayList.clear();
                    for (int i = 0; i < apiStatusModels.size(); i++) {

                        uplodeVideoCount = 0;
                        // The loop index cannot be captured by the anonymous observer, so this
                        // copy lets each callback find its own pending row.
                        int finalI = i;
                        chunkLiveDataList.add(repositoryChunk.getAllChunkLiveDataList(apiStatusModels.get(i).getChunk_id()));
                        // Index i matches the entry just added, because the list was cleared
                        // before the loop.
                        chunkLiveDataList.get(i).observe(RecordVideoActivity.this, new Observer<List<ChunkModel>>() {
                            @Override
                            public void onChanged(List<ChunkModel> chunkModels) {

                                uplodeVideoCount = 0;
                                // Name and id come from the last chunk in the list, and the count
                                // includes only chunks with isUploadVideo set; with 3 chunks, 2 of
                                // them uploaded, and total_video 5, the row shows "2" and "/5". An
                                // empty list leaves the name and id from earlier callbacks.
                                for (int i = 0; i < chunkModels.size(); i++) {
                                    chunkName = String.valueOf(chunkModels.get(i).getStart_time());
                                    chunkId = chunkModels.get(i).getChunk_id();

                                    if (chunkModels.get(i).isUploadVideo()) {
                                        uplodeVideoCount = uplodeVideoCount + 1;
                                    }
                                }

                                Log.e("TAG", "Observer List: " + chunkName);
                                recordVideoAdapter.UpdateList(new RecordVideoModel(chunkName,chunkId,"/"+apiStatusModels.get(finalI).getTotal_video(), String.valueOf(uplodeVideoCount),false));
                            }
                        });

                    }


                } else {
                    nodatafound.setVisibility(View.VISIBLE);
                    rvRecordVideo.setVisibility(View.GONE);
                }
            }
        });



    }

}
