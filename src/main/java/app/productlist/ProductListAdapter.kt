/*
 * Feeds a RecyclerView with a mixed list in which Category items get a category row and every
 * other item gets a product row. Each row holder keeps the item it last bound. On a tap or a
 * favourite toggle, it pushes that item into one of four PublishProcessors for callers to
 * subscribe to. Replacing items redraws the whole list. darkTheme is read at bind time, so it must
 * be set before rows are bound to take effect.
 */
package app.productlist

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.config.ConfigHolder
import app.config.ConfigSource
import app.ui.priority.Prioritized
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.product.dto.Category
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import util.ViewUtils

class ProductListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(), ConfigSource {
    companion object {
    }
    private val config: ConfigHolder = ConfigHolder()
    /**
     * Row types returned by getItemViewType and checked again in onCreateViewHolder and
     * onBindViewHolder; the two values only need to differ.
     */
    private val ITEM_TYPE_CATEGORY: Int = 1
    private val ITEM_TYPE_PRODUCT: Int = 2

    /**
     * PublishProcessors hand events only to current subscribers, so taps made before subscribing
     * are lost; each event carries the item the tapped holder last bound.
     */
    val categoryClicks: io.reactivex.processors.PublishProcessor<Category?> = io.reactivex.processors.PublishProcessor.create()
    val productClicks: io.reactivex.processors.PublishProcessor<Product?> = io.reactivex.processors.PublishProcessor.create()
    val favouriteSelectedClicks: io.reactivex.processors.PublishProcessor<Product?> = io.reactivex.processors.PublishProcessor.create()
    val favouriteDeselectedClicks: io.reactivex.processors.PublishProcessor<Product?> = io.reactivex.processors.PublishProcessor.create()

    /**
     * Any new list, including null, triggers a full notifyDataSetChanged; a null list shows zero
     * rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    var items: List<Prioritized>? = ArrayList()
        set(items) {
            field = items
            notifyDataSetChanged()
        }

    var darkTheme: Boolean = false

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a Category counts as a product, and onBindViewHolder then casts it
        // to Product, so the list may hold only these two kinds.
        return if (items!![position] is Category) ITEM_TYPE_CATEGORY else ITEM_TYPE_PRODUCT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holder and item kinds agree because onCreateViewHolder picked the holder class from the
        // same view type.
        if (holder.itemViewType == ITEM_TYPE_CATEGORY) {
            (holder as CategoryViewHolder).bind(items!![position] as Category)
        } else {
            (holder as ProductViewHolder).bind(items!![position] as Product)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == ITEM_TYPE_CATEGORY) {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.product_list_item_category, parent, false)
            holder = CategoryViewHolder(view)
        } else {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.product_list_item_product, parent, false)
            holder = ProductViewHolder(view)
        }
        return holder
    }

    /**
     * Shared Glide options for both holders: the placeholder comes from config while the image
     * loads.
     */
    fun getImageOptions(): com.bumptech.glide.request.RequestOptions {
        return com.bumptech.glide.request.RequestOptions().placeholder(this.config.config)
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val container: ConstraintLayout = itemView.findViewById(R.id.containerCategoryListItem)
        private val description: AppCompatTextView = itemView.findViewById(R.id.txtDescription)
        private val image: AppCompatImageView = itemView.findViewById(R.id.imgCategory)
        private var category: Category? = null


        /**
         * The listener reads the category field at click time, so a recycled holder reports
         * whatever it was last bound to; debounceClick is applied to the clicked view first.
         */
        init {
            container.setOnClickListener { v ->
                ViewUtils.debounceClick(v)
                if (v.id == R.id.containerCategoryListItem) {
                    categoryClicks.onNext(category)
                }
            }
        }

        fun bind(category: Category) {
            this.category = category

            description.text = category.name

            // Image
            if (!TextUtils.isEmpty(category.imageUrl)) {
                Glide.with(image.context)
                    .load(category.imageUrl)
                    .apply(getImageOptions())
                    .error(R.mipmap.ic_launcher)
                    .into(image)
            } else {
                // An empty or null URL clears any Glide request still pending on this recycled
                // view, so an earlier load cannot replace the launcher icon set next.
                Glide.with(image.context).clear(image)
                image.setImageResource(R.mipmap.ic_launcher)
            }

            // Nothing is set when darkTheme is false, so the light look is whatever the layout
            // defines.
            if (darkTheme) {
                container.background = ColorDrawable(
                    ContextCompat.getColor(
                        container.context,
                        R.color.superWalletDarkGrey
                    )
                )
                description.setTextColor(Color.WHITE)
            }

        }

    }

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        CompoundButton.OnCheckedChangeListener {
        private val container: ConstraintLayout = itemView.findViewById(R.id.containerProductListItem)
        private val description: AppCompatTextView = itemView.findViewById(R.id.txtDescription)
        private val favouriteCheckBox: AppCompatCheckBox = itemView.findViewById(R.id.chkFavourite)
        private val image: AppCompatImageView = itemView.findViewById(R.id.imgProduct)
        private var product: Product? = null

        init {
            // The holder registers itself as the checkbox listener, and every later bind reuses
            // it, detaching it only while the checked state is restored.
            favouriteCheckBox.setOnCheckedChangeListener(this)

            container.setOnClickListener { v ->
                ViewUtils.debounceClick(v)
                productClicks.onNext(product)
            }

        }

        fun bind(product: Product) {
            this.product = product

            description.text = product.name
            // Restoring the checked state with the listener detached keeps a bind from being
            // mistaken for a user toggle, which would rewrite isFavourite and emit a favourite
            // event.
            favouriteCheckBox.setOnCheckedChangeListener(null)
            favouriteCheckBox.isChecked = product.isFavourite
            favouriteCheckBox.setOnCheckedChangeListener(this)

            // Image
            if (!TextUtils.isEmpty(product.imageUrl)) {
                Glide.with(image.context)
                    .load(product.imageUrl)
                    .apply(getImageOptions())
                    .error(R.mipmap.ic_launcher)
                    .into(image)
            } else {
                Glide.with(image.context).clear(image)
                image.setImageResource(R.mipmap.ic_launcher)
            }

            if (darkTheme) {
                container.background = ColorDrawable(
                    ContextCompat.getColor(
                        container.context,
                        R.color.superWalletDarkGrey
                    )
                )
                description.setTextColor(Color.WHITE)
                favouriteCheckBox.setButtonDrawable(R.drawable.selector_favourite_white)
                // Set to the value already applied above, so no change event fires even though the
                // listener is attached again.
                favouriteCheckBox.isChecked = product.isFavourite
            }

        }

        /**
         * Writes the new state straight into the bound Product, then emits it on the selected or
         * deselected processor; product must have been set by bind first.
         */
        override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            product!!.isFavourite = isChecked
            if (isChecked) {
                favouriteSelectedClicks.onNext(product)
            } else {
                favouriteDeselectedClicks.onNext(product)
            }
        }
    }
}
