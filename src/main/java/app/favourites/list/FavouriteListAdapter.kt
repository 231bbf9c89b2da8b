/*
 * Displays favourite products in a RecyclerView and reports user actions through three RxJava
 * PublishProcessors: taps on a row, taps on its delete button, and a finished reordering.
 * Reordering arrives through the PickerCallback methods. onValueChanged moves one item within the
 * held list and the view, and onDismiss then publishes the whole list in its new order.
 * setProducts stores the list by reference, so moves rearrange the caller's own list. Each row's
 * image is loaded with Glide, using placeholder options built from the held configuration.
 */
package app.favourites.list

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigHolder
import app.config.ConfigSource
import app.picker.PickerCallback
import com.bumptech.glide.Glide
import app.glide.RequestTransformation
import java.util.Collections
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import util.ViewUtils

class FavouriteListAdapter : RecyclerView.Adapter<FavouriteListAdapter.ProductViewHolder>(), PickerCallback, ConfigSource {

    private val configHolder = ConfigHolder()

    private val itemClickSubject: io.reactivex.processors.PublishProcessor<Product?> = io.reactivex.processors.PublishProcessor.create()

    private val deleteClickSubject: io.reactivex.processors.PublishProcessor<Product?> = io.reactivex.processors.PublishProcessor.create()

    private var products: MutableList<Product>? = ArrayList()

    private val orderChangeSubject: io.reactivex.processors.PublishProcessor<List<Product>?> = io.reactivex.processors.PublishProcessor.create()

    /**
     * Publishes the same list instance that onValueChanged reordered, or null if no list is held,
     * so subscribers receive the live list rather than a snapshot.
     */
    override fun onDismiss() {
        orderChangeSubject.onNext(this.products)
    }

    /**
     * Moves the item by swapping it with its neighbour one step at a time, so the items in between
     * shift by one place. For example, [A,B,C,D] moved from 0 to 2 becomes B,A,C,D and then
     * B,C,A,D. Equal positions leave the list unchanged, because the descending range is then
     * empty.
     */
    override fun onValueChanged(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                products?.let {
                    Collections.swap(products, i, i + 1)
                }
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                products?.let {
                    Collections.swap(products, i, i - 1)
                }
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    val orderChanges: io.reactivex.processors.PublishProcessor<List<Product>?>
        get() = orderChangeSubject

    val deleteClicks: io.reactivex.processors.PublishProcessor<Product?>
        get() = deleteClickSubject

    val itemClicks: io.reactivex.processors.PublishProcessor<Product?>
        get() = itemClickSubject

    override fun getItemCount(): Int {
        // A null list counts as empty, so RecyclerView requests no bindings and the non-null
        // assertion in onBindViewHolder is not reached.
        return products?.size ?: 0
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(products!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {

        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.favourite_list_item, parent, false)

        return ProductViewHolder(itemView)
    }

    /**
     * Keeps the given list itself rather than a copy and redraws every row, because both order and
     * content may differ entirely from the previous list.
     */
    fun setProducts(products: MutableList<Product>?) {
        this.products = products
        notifyDataSetChanged()
    }

    /**
     * Built anew on each call from configHolder's current config, so each image load uses the
     * config in effect when the row is bound.
     */
    fun getRequestOptions(): RequestTransformation {
        return RequestTransformation().placeholder(this.configHolder.config)
    }

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val descriptionView: AppCompatTextView =
                itemView.findViewById(R.id.txtDescription)

        private val deleteButton: AppCompatImageView = itemView.findViewById(R.id.btnDelete)
        private val imageView: AppCompatImageView = itemView.findViewById(R.id.imgProduct)

        /**
         * Holds the last product passed to bind; both click handlers publish it, so a click before
         * the first bind publishes null.
         */
        private var product: Product? = null

        init {
            deleteButton.setOnClickListener { this.onDeleteClick(it) }
            itemView.findViewById<View>(R.id.containerFavouriteListItem)
                    .setOnClickListener { this.onContainerClick(it) }
        }

        private fun onDeleteClick(view: View) {
            ViewUtils.debounce(view)
            deleteClickSubject.onNext(product)
        }

        private fun onContainerClick(view: View) {
            ViewUtils.debounce(view)
            itemClickSubject.onNext(product)
        }

        fun bind(item: Product?) {
            product = item
            // The non-null assertion throws if a null item is bound.
            descriptionView.text = item!!.name

            // With an empty or null URL no load is started and the default icon shows.
            if (!TextUtils.isEmpty(item.imageUrl)) {
                Glide.with(imageView.context)
                    .load(item.imageUrl)
                    .apply(getRequestOptions())
                    .error(R.mipmap.ic_launcher)
                    .into(imageView)
            } else {
                // Clearing cancels any load this recycled holder started for an earlier product,
                // which could otherwise finish later and replace the default icon.
                Glide.with(imageView.context).clear(imageView)
                imageView.setImageResource(R.mipmap.ic_launcher)
            }

        }
    }
}
