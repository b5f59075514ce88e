/*
 * Handles the create, update and delete API messages for resource notification subscriptions, and
 * keeps a subscription row plus, for WEBHOOK subscriptions, a webhook ref row that shares its
 * uuid. handleMessage routes API messages by class to the three handlers, and any other message
 * goes back to the bus as unknown. Each handler builds its reply event from the message id and
 * publishes it, with an error set when the request fails. Unique-constraint failures are
 * recognized by isDuplicateConstraint and turned into error codes by toDuplicateError. Partial
 * writes are removed on create and the subscription row is written back on update, while other
 * runtime exceptions propagate.
 */
package org.fenlario.zwatch.resnotify;

import java.sql.SQLIntegrityConstraintViolationException;

import org.apache.commons.lang.StringUtils;
import org.hibernate.exception.ConstraintViolationException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.MessageSafe;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.SQL;
import org.fenlario.header.AbstractService;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.log.LogSafe;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

public class ResNotifySubscriptionManager extends AbstractService {
    private static final CLogger logger = Utils.getLogger(ResNotifySubscriptionManager.class);

    @Autowired
    private CloudBus bus;
    @Autowired
    private DatabaseFacade dbf;

    @Override
    public String getId() {
        // The id is derived from the local bus, so it names this node's instance of the service.
        return bus.makeLocalServiceId("zwatch.resNotify");
    }

    @Override
    @MessageSafe
    public void handleMessage(Message msg) {
        // Only API messages are handled here; anything else is passed to the bus's unknown-message
        // handling.
        if (msg instanceof APIMessage) {
            handleApiMessage((APIMessage) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    private void handleApiMessage(APIMessage msg) {
        if (msg instanceof APISubscribeResNotifyMsg) {
            handle((APISubscribeResNotifyMsg) msg);
        } else if (msg instanceof APIUpdateResNotifySubscriptionMsg) {
            handle((APIUpdateResNotifySubscriptionMsg) msg);
        } else if (msg instanceof APIDeleteResNotifySubscriptionMsg) {
            handle((APIDeleteResNotifySubscriptionMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    @LogSafe
    private void handle(APISubscribeResNotifyMsg msg) {
        // The event carries the request message id so the caller can match the reply to its
        // request.
        APISubscribeResNotifyEvent evt = new APISubscribeResNotifyEvent(msg.getId());

        ResNotifySubscriptionVO vo = new ResNotifySubscriptionVO();
        // A caller-supplied resource uuid is kept; otherwise a fresh platform uuid is used.
        vo.setUuid(msg.getResourceUuid() != null ? msg.getResourceUuid() : Platform.getUuid());
        // The default name takes the first eight characters of the uuid, so a uuid starting
        // abcdef12 gives resnotify-abcdef12.
        vo.setName(StringUtils.isNotEmpty(msg.getName()) ? msg.getName() : "resnotify-" + vo.getUuid().substring(0, 8));
        vo.setDescription(msg.getDescription());
        // Enum valueOf throws IllegalArgumentException for an unknown type name and
        // NullPointerException for null.
        vo.setType(ResNotifyType.valueOf(msg.getType()));
        // a WEBHOOK subscription needs a usable http(s) webhook URL; nothing is persisted otherwise
        if (vo.getType() == ResNotifyType.WEBHOOK && rejectWebhookUrl(msg.getWebhookUrl(), evt)) {
            return;
        }
        vo.setState(ResNotifySubscriptionState.Enabled);
        // Lists are stored comma-joined, so ["A","B"] becomes "A,B"; a null or empty list leaves
        // the column unset.
        if (msg.getResourceTypes() != null && !msg.getResourceTypes().isEmpty()) {
            vo.setResourceTypes(String.join(",", msg.getResourceTypes()));
        }
        if (msg.getEventTypes() != null && !msg.getEventTypes().isEmpty()) {
            vo.setEventTypes(String.join(",", msg.getEventTypes()));
        }
        // The subscription is owned by the account of the calling session.
        vo.setAccountUuid(msg.getSession().getAccountUuid());

        ResNotifyWebhookRefInventory webhookRefInv = null;
        // Tells the catch block whether a subscription row already exists and needs cleanup.
        boolean parentPersisted = false;
        try {
            // The refreshed entity is kept so the inventory reflects what the database stored.
            vo = dbf.persistAndRefresh(vo);
            parentPersisted = true;
            if (vo.getType() == ResNotifyType.WEBHOOK) {
                ResNotifyWebhookRefVO webhookRef = new ResNotifyWebhookRefVO();
                // The webhook ref reuses the subscription uuid, which is how update, delete and
                // cleanup find it.
                webhookRef.setUuid(vo.getUuid());
                webhookRef.setWebhookUrl(msg.getWebhookUrl());
                webhookRef.setSecret(msg.getSecret());
                webhookRef.setCustomHeaders(msg.getCustomHeaders());
                dbf.persist(webhookRef);
                webhookRefInv = ResNotifyWebhookRefInventory.valueOf(webhookRef);
            }
        } catch (RuntimeException e) {
            // unique-constraint violations are reported as an error event instead of failing the call
            if (!isDuplicateConstraint(e)) {
                // Anything other than a duplicate propagates unchanged and no event is published
                // here.
                throw e;
            }
            // the parent row may already be stored; drop it so a retry does not trip over a half-created record
            if (parentPersisted) {
                cleanupHalfCreatedSubscription(vo.getUuid());
            }
            evt.setError(toDuplicateError(e, msg.getName(), msg.getWebhookUrl()));
            bus.publish(evt);
            return;
        }

        // The inventory is built from the refreshed subscription plus the webhook ref, which stays
        // null for WEBSOCKET.
        ResNotifySubscriptionInventory inv = ResNotifySubscriptionInventory.valueOf(vo);
        inv.setWebhookRef(webhookRefInv);
        evt.setInventory(inv);

        logger.info(String.format("Created resource notify subscription[uuid:%s, name:%s, type:%s]",
                vo.getUuid(), vo.getName(), vo.getType()));
        bus.publish(evt);
    }

    @LogSafe
    private void handle(APIUpdateResNotifySubscriptionMsg msg) {
        APIUpdateResNotifySubscriptionEvent evt = new APIUpdateResNotifySubscriptionEvent(msg.getId());

        // a missing subscription is reported as an error, never created
        ResNotifySubscriptionVO vo = dbf.findByUuid(msg.getUuid(), ResNotifySubscriptionVO.class);
        if (vo == null) {
            // Nothing is written when the uuid matches no subscription.
            evt.setError(Platform.operr("Subscription[uuid:%s] not found", msg.getUuid()));
            bus.publish(evt);
            return;
        }

        // a new webhook URL is checked before anything is written
        if (vo.getType() == ResNotifyType.WEBHOOK && StringUtils.isNotEmpty(msg.getWebhookUrl())
                && rejectWebhookUrl(msg.getWebhookUrl(), evt)) {
            return;
        }

        // An empty name keeps the current one, but a non-null description is applied even when
        // empty.
        if (StringUtils.isNotEmpty(msg.getName())) {
            vo.setName(msg.getName());
        }
        if (msg.getDescription() != null) {
            vo.setDescription(msg.getDescription());
        }
        // A null list leaves the column untouched, while an empty list clears it to null, so []
        // and null are not the same request.
        if (msg.getResourceTypes() != null) {
            vo.setResourceTypes(msg.getResourceTypes().isEmpty() ? null : String.join(",", msg.getResourceTypes()));
        }
        if (msg.getEventTypes() != null) {
            vo.setEventTypes(msg.getEventTypes().isEmpty() ? null : String.join(",", msg.getEventTypes()));
        }
        if (StringUtils.isNotEmpty(msg.getState())) {
            // The state must name an enum constant; for example "Disabled" turns the subscription
            // off.
            vo.setState(ResNotifySubscriptionState.valueOf(msg.getState()));
        }

        // the row as stored, written back if the webhook ref then refuses the new URL
        ResNotifySubscriptionVO stored = dbf.findByUuid(vo.getUuid(), ResNotifySubscriptionVO.class);
        try {
            // A duplicate here comes from the subscription row, such as a renamed subscription
            // clashing with another name.
            vo = dbf.updateAndRefresh(vo);
        } catch (RuntimeException e) {
            if (!isDuplicateConstraint(e)) {
                throw e;
            }
            evt.setError(toDuplicateError(e, msg.getName(), msg.getWebhookUrl()));
            bus.publish(evt);
            return;
        }

        ResNotifyWebhookRefInventory webhookRefInv = null;
        // Webhook fields are applied only if a ref row exists; without one, the reply simply has
        // no webhook ref.
        if (vo.getType() == ResNotifyType.WEBHOOK) {
            ResNotifyWebhookRefVO webhookRef = dbf.findByUuid(vo.getUuid(), ResNotifyWebhookRefVO.class);
            if (webhookRef != null) {
                if (StringUtils.isNotEmpty(msg.getWebhookUrl())) {
                    webhookRef.setWebhookUrl(msg.getWebhookUrl());
                }
                if (msg.getSecret() != null) {
                    webhookRef.setSecret(msg.getSecret());
                }
                if (msg.getCustomHeaders() != null) {
                    webhookRef.setCustomHeaders(msg.getCustomHeaders());
                }
                try {
                    webhookRef = dbf.updateAndRefresh(webhookRef);
                } catch (RuntimeException e) {
                    if (!isDuplicateConstraint(e)) {
                        throw e;
                    }
                    // Writes back the row read before the update, so a failed URL change does not
                    // leave the new name or types in place.
                    dbf.update(stored);
                    evt.setError(toDuplicateError(e, msg.getName(), msg.getWebhookUrl()));
                    bus.publish(evt);
                    return;
                }
                webhookRefInv = ResNotifyWebhookRefInventory.valueOf(webhookRef);
            }
        }

        ResNotifySubscriptionInventory inv = ResNotifySubscriptionInventory.valueOf(vo);
        inv.setWebhookRef(webhookRefInv);
        evt.setInventory(inv);

        logger.info(String.format("Updated resource notify subscription[uuid:%s]", vo.getUuid()));
        bus.publish(evt);
    }

    /**
     * Publish the event with the validator's reason when the webhook URL is not usable.
     */
    private boolean rejectWebhookUrl(String url, APIEvent evt) {
        // This publishes the error event itself, so callers must return at once on true and not
        // publish again.
        String reason = ResNotifyWebhookUrlValidator.validate(url);
        if (reason != null) {
            evt.setError(Platform.argerr("%s", reason));
            bus.publish(evt);
        }
        return reason != null;
    }

    /**
     * Walk the cause chain to detect a unique-constraint violation, either by exception type
     * or by a "duplicate" hint in the message.
     */
    private boolean isDuplicateConstraint(Throwable t) {
        // Each link of the cause chain is checked; for example, a runtime exception wrapping
        // SQLIntegrityConstraintViolationException matches on its second link.
        for (Throwable cur = t; cur != null; cur = cur.getCause()) {
            if (cur instanceof DataIntegrityViolationException
                    || cur instanceof ConstraintViolationException
                    || cur instanceof SQLIntegrityConstraintViolationException) {
                return true;
            }
            String msg = cur.getMessage();
            // Message text is matched case-insensitively, so "Duplicate entry" counts even without
            // a constraint exception type.
            if (msg != null && msg.toLowerCase().contains("duplicate")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pick the duplicate error by which side conflicted: the subscription name or the webhook URL.
     * When neither can be identified from the message, fall back to a generic operation error.
     */
    private ErrorCode toDuplicateError(Throwable t, String name, String webhookUrl) {
        // Only the top-level message is inspected, not its causes; a null message becomes empty
        // and then hits the generic fallback.
        String raw = t.getMessage() == null ? "" : t.getMessage();
        String lower = raw.toLowerCase();
        // The name check runs first, so a message that mentions the name column or the
        // subscription table is reported as a name clash whenever a name was given.
        if (StringUtils.isNotEmpty(name)
                && (lower.contains("uk_resnotifysubscriptionvo_name") || lower.contains("resnotifysubscriptionvo")
                        || lower.contains("name"))) {
            return new ErrorCode("ORG_ZSTACK_ZWATCH_RESNOTIFY_10002",
                    String.format("subscription with name[%s] already exists. Use UpdateResNotifySubscription to mutate the existing "
                            + "record instead", name));
        }
        // For example, "duplicate entry for key uk_resnotifywebhookrefvo_webhookurl" contains no
        // "name", so it reaches this branch and reports the webhook URL.
        if (StringUtils.isNotEmpty(webhookUrl)
                && (lower.contains("uk_resnotifywebhookrefvo_webhookurl") || lower.contains("resnotifywebhookrefvo")
                        || lower.contains("webhookurl"))) {
            return new ErrorCode("ORG_ZSTACK_ZWATCH_RESNOTIFY_10001",
                    String.format("subscription with webhookUrl[%s] already exists. Use UpdateResNotifySubscription to mutate the existing "
                            + "record instead of creating duplicates (see ZCF-4095)", webhookUrl));
        }
        return Platform.operr("resource notify subscription conflicts with an existing record. Use UpdateResNotifySubscription to "
                + "mutate the existing record instead");
    }

    /**
     * Remove a half-created subscription and its webhook ref. Best-effort: any failure of the
     * cleanup itself is logged and swallowed.
     */
    private void cleanupHalfCreatedSubscription(String uuid) {
        // The child ref is deleted before its parent, matching the order used by delete.
        try {
            SQL.New(ResNotifyWebhookRefVO.class)
                    .eq(ResNotifyWebhookRefVO_.uuid, uuid)
                    .hardDelete();
            SQL.New(ResNotifySubscriptionVO.class)
                    .eq(ResourceVO_.uuid, uuid)
                    .hardDelete();
        } catch (Throwable t) {
            // Any Throwable is swallowed so a cleanup failure cannot replace the duplicate error
            // event the caller then publishes.
            logger.warn(String.format("failed to cleanup half-created ResNotify subscription[uuid:%s]: %s",
                    uuid, t.getMessage()), t);
        }
    }

    @LogSafe
    private void handle(APIDeleteResNotifySubscriptionMsg msg) {
        // The reply carries no error even when the uuid matches nothing, so deleting twice also
        // succeeds.
        APIDeleteResNotifySubscriptionEvent evt = new APIDeleteResNotifySubscriptionEvent(msg.getId());

        // the webhook ref row is deleted before its parent subscription
        ResNotifySubscriptionVO vo = dbf.findByUuid(msg.getUuid(), ResNotifySubscriptionVO.class);
        if (vo != null) {
            // Only WEBHOOK subscriptions have a ref row to remove.
            if (vo.getType() == ResNotifyType.WEBHOOK) {
                SQL.New(ResNotifyWebhookRefVO.class)
                        .eq(ResNotifyWebhookRefVO_.uuid, vo.getUuid())
                        .hardDelete();
            }
            dbf.remove(vo);
            logger.info(String.format("Deleted resource notify subscription[uuid:%s]", msg.getUuid()));
        } else {
            // the parent is already gone; still remove any orphan webhook ref left behind
            int orphaned = SQL.New(ResNotifyWebhookRefVO.class)
                    .eq(ResNotifyWebhookRefVO_.uuid, msg.getUuid())
                    .hardDelete();
            if (orphaned > 0) {
                logger.warn(String.format("Deleted orphan resource notify webhook ref[uuid:%s]", msg.getUuid()));
            }
        }

        bus.publish(evt);
    }

    @Override
    public boolean start() {
        // No resources are set up or released, so start and stop always succeed.
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }
}
