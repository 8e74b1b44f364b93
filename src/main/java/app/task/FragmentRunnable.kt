/*
 * Packs several unrelated UI actions into one Runnable, chosen by an integer kind. Kind 0 finishes
 * an overlay-permission request and removes its fragment, 1 raises the soft keyboard, 2 refreshes
 * the record button, 9 and 10 act on a back orchestrator and a renderer, and any other kind
 * deletes the selected videos and refreshes the list.
 */
package app.task

import android.content.Context
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.android.material.motion.MaterialBackOrchestrator
import com.lzf.easyfloat.permission.PermissionFragment
import com.welrorel.apps.calverel.MainActivity
import com.welrorel.apps.calverel.R
import com.welrorel.apps.calverel.galrivo.VideoListFragment
import com.welrorel.apps.calverel.galrivo.VideoSectionAdapter
import config.AppConfig
import floating.FileDeleteTask
import app.location.MediaTask
import app.render.ScreenRenderer
import permission.OverlayPermission
import java.io.File

/**
 * Dispatches on kind, and target must be the type that branch casts to, or a ClassCastException is
 * thrown. Any kind other than 0, 1, 2, 9 and 10 treats target as a VideoListFragment.
 */
class FragmentRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as PermissionFragment
                val activity = fragment.getActivity()
                // Without an activity nothing in this branch runs, so the stored builder stays set
                // and the fragment stays attached.
                if (activity != null) {
                    val canDraw = OverlayPermission.isGranted(activity)
                    // Built but never logged.
                    val logMessage = StringBuilder()
                    logMessage.append("PermissionFragment onActivityResult: ")
                    logMessage.append(canDraw)
                    val builder = PermissionFragment.a_4
                    if (builder != null) {
                        // canDraw picks the outcome: show when overlay permission is granted,
                        // otherwise the failure callback with a message.
                        if (canDraw) {
                            builder.show()
                        } else {
                            builder.onCreateFailed("No permission exception. You need to turn on overlay permissions.")
                        }
                    }
                    // Cleared on every pass through this branch, so a second run finds null and
                    // calls neither method.
                    PermissionFragment.a_4 = null
                    // The fragment removes itself; allowing state loss lets the commit go through
                    // even after the activity has saved its state.
                    fragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
            }
            1 -> {
                val editText = target as EditText
                // getSystemService may return null, hence the nullable cast.
                val inputMethodManager: InputMethodManager? = editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(editText, 0)
                }
            }
            2 -> {
                val mainActivity = target as MainActivity
                // The !! throws NullPointerException if startStopButton is null; the button is
                // enabled before its icon is chosen.
                mainActivity.startStopButton!!.setEnabled(true)
                if (!AppConfig.isRecording) {
                    mainActivity.startStopButton!!.setImageResource(R.drawable.start_record2)
                } else {
                    mainActivity.startStopButton!!.setImageResource(R.drawable.stop_record)
                }
            }
            9 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            // Resets the counter to zero; the previous count returned by getAndSet is discarded.
            10 -> (target as ScreenRenderer).frameCounter.getAndSet(0)
            else -> {
                val videoListFragment = target as VideoListFragment
                val videoSectionAdapter: VideoSectionAdapter? = videoListFragment.adapter
                if (videoSectionAdapter != null) {
                    for (groupedVideoList in videoSectionAdapter.sections) {
                        // An explicit iterator lets selected items be removed from the list while
                        // it is walked.
                        val iterator = groupedVideoList.videos.iterator()
                        while (iterator.hasNext()) {
                            val videoItem = iterator.next()
                            if (videoItem.selected) {
                                val path = videoItem.path
                                // A selected item must have a path; a null one throws here,
                                // outside the try.
                                val file = File(path!!)
                                try {
                                    val mediaHelper = videoListFragment.mediaHelper
                                    // Order per item: queue the delete task, drop the item from
                                    // the list, then delete the file here; if submit or remove
                                    // throws, the later steps are skipped and the error is logged.
                                    mediaHelper.executor.submit(FileDeleteTask(16, mediaHelper, path))
                                    iterator.remove()
                                    file.delete()
                                } catch (e: Exception) {
                                    val msg = "Failed to delete $path" + "错误：" + e.message
                                    Log.e(videoListFragment.logTag, msg)
                                }
                            }
                        }
                    }
                    // Posted once after all sections, and only when an adapter exists.
                    videoListFragment.requireActivity().runOnUiThread(MediaTask(16, videoListFragment))
                }
                // Runs whether or not an adapter was present.
                videoListFragment.refreshVideos(VideoListFragment.REFRESH)
            }
        }
    }
}
